package com.allevel.dj.stubs;

import com.allevel.dj.common.utils.jwt.JWTHelper;
import com.allevel.dj.common.utils.jwt.JWTInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * Stand-in for the platform's sign-in gateway, which issues the user tokens and is not rebuilt
 * here. It makes an RSA key pair once (user-token.pub as X.509 DER, user-token.pri as PKCS#8 DER,
 * in the key folder) and prints a token for the user, signed by JWTHelper.generateToken.
 *
 * Arguments: userId name sapNo [lifetime in seconds, 3600] [key folder, stubs/keys]
 */
public class SignInGateway {

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: SignInGateway userId name sapNo [lifetimeSeconds] [keyFolder]");
            System.exit(2);
        }
        int lifetime = args.length > 3 ? Integer.parseInt(args[3]) : 3600;
        Path folder = Paths.get(args.length > 4 ? args[4] : "stubs/keys");
        Path publicKey = folder.resolve("user-token.pub");
        Path privateKey = folder.resolve("user-token.pri");
        if (!Files.exists(privateKey)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            Files.createDirectories(folder);
            Files.write(publicKey, pair.getPublic().getEncoded());
            Files.write(privateKey, pair.getPrivate().getEncoded());
        }
        JWTInfo user = new JWTInfo(args[2], args[0], args[1], args[2]);
        System.out.println(JWTHelper.generateToken(user, privateKey.toString(), lifetime));
    }
}
