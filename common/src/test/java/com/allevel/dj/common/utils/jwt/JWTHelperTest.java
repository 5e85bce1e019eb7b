/*
 * Round-trips tokens through JWTHelper using RSA key files in a temporary folder. generateToken
 * signs a JWTInfo with the private key file and a lifetime argument, and getInfoFromToken reads
 * the JWTInfo back with a public key file. The keys are written once before all tests, and the
 * class rule keeps the folder for the whole class, so the three paths stay valid in every test.
 */
package com.allevel.dj.common.utils.jwt;

import static org.junit.Assert.assertEquals;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.SignatureException;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JWTHelperTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static String pubKey;
    private static String priKey;
    private static String otherPubKey;

    @BeforeClass
    public static void writeKeys() throws Exception {
        pubKey = folder.getRoot() + "/pub.key";
        priKey = folder.getRoot() + "/pri.key";
        otherPubKey = folder.getRoot() + "/other.key";
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // getEncoded gives X.509 DER bytes for the public key and PKCS#8 DER bytes for the private
        // key, written raw with no PEM armour.
        Files.write(new File(pubKey).toPath(), pair.getPublic().getEncoded());
        Files.write(new File(priKey).toPath(), pair.getPrivate().getEncoded());
        // A public key from a second, unrelated pair, so a signature made with priKey does not
        // verify under it.
        Files.write(new File(otherPubKey).toPath(), generator.generateKeyPair().getPublic().getEncoded());
    }

    @Test
    public void tokenRoundTrip() throws Exception {
        String token = JWTHelper.generateToken(new JWTInfo("zhangsan", "1001", "张三", "S1001"), priKey, 3600);
        IJWTInfo info = JWTHelper.getInfoFromToken(token, pubKey);
        assertEquals("zhangsan", info.getUniqueName());
        assertEquals("1001", info.getId());
        assertEquals("张三", info.getName());
        assertEquals("S1001", info.getSap());
    }

    @Test(expected = ExpiredJwtException.class)
    public void expiredTokenIsRefused() throws Exception {
        // A negative lifetime makes the token expired from the start, so reading it fails with
        // ExpiredJwtException instead of returning info.
        String token = JWTHelper.generateToken(new JWTInfo("zhangsan", "1001", "张三", "S1001"), priKey, -10);
        JWTHelper.getInfoFromToken(token, pubKey);
    }

    @Test(expected = SignatureException.class)
    public void tokenOfAnotherKeyIsRefused() throws Exception {
        String token = JWTHelper.generateToken(new JWTInfo("zhangsan", "1001", "张三", "S1001"), priKey, 3600);
        JWTHelper.getInfoFromToken(token, otherPubKey);
    }
}
