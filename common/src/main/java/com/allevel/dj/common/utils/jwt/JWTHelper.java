/*
 * Creates and reads RS256-signed JSON Web Tokens carrying a subject plus userId, name and sap
 * claims. generateToken signs with a private key read from a path. The parsers check signatures
 * against a public key, either loaded from a given path on each call or the one cached at class
 * load from the UserAuthConfig bean. getInfoFromToken parses a token and copies its claims and exp
 * into a JWTInfo.
 */
package com.allevel.dj.common.utils.jwt;

import com.allevel.dj.common.config.UserAuthConfig;
import com.allevel.dj.common.utils.RsaKeyHelper;
import com.allevel.dj.common.utils.SpringUtil;
import com.allevel.dj.common.utils.StringHelper;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.PublicKey;
import java.util.Date;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JWTHelper {

    private final static Logger log = LoggerFactory.getLogger(JWTHelper.class);
    private static RsaKeyHelper rsaKeyHelper = new RsaKeyHelper();
    private static PublicKey publicKey = null;

    static {
        // Runs once when the class first loads, so the UserAuthConfig bean must be obtainable
        // through SpringUtil by then; any failure is only logged and publicKey stays null.
        try {
            publicKey = rsaKeyHelper.getPublicKey(SpringUtil.getBean(UserAuthConfig.class).getPubKeyPath());
        } catch (Exception e) {
            log.error("获取解密公钥失败", e);
        }
    }

    public static String generateToken(IJWTInfo jwtInfo, String priKeyPath, int expire) throws Exception {
        // expire is in seconds: with expire 3600 the exp claim lands one hour after now.
        return Jwts.builder()
                .setSubject(jwtInfo.getUniqueName())
                .claim("userId", jwtInfo.getId())
                .claim("name", jwtInfo.getName())
                .claim("sap", jwtInfo.getSap())
                .setExpiration(DateTime.now().plusSeconds(expire).toDate())
                .signWith(SignatureAlgorithm.RS256, rsaKeyHelper.getPrivateKey(priKeyPath))
                .compact();
    }

    public static Jws<Claims> parserToken(String token, String pubKeyPath) throws Exception {
        JwtParser jwtParser = new MyJwtParser();
        // Reads the key file on every call, unlike the one-argument parserToken.
        jwtParser.setSigningKey(rsaKeyHelper.getPublicKey(pubKeyPath));
        return jwtParser.parseClaimsJws(token);
    }

    public static IJWTInfo getInfoFromToken(String token, String pubKeyPath) throws Exception {
        Jws<Claims> claimsJws = parserToken(token, pubKeyPath);
        Claims body = claimsJws.getBody();
        // The exp claim holds seconds since the epoch, so it is scaled by 1000 for Date; an exp of
        // 60 logs the instant 60000 ms after the epoch. A token lacking exp makes parseLong throw
        // NumberFormatException on the string "null".
        log.info("超时时间={}", new Date(Long.parseLong(String.valueOf(body.get("exp"))) * 1000L));
        JWTInfo jWTInfo = new JWTInfo(body.getSubject(), StringHelper.getObjectValue(body.get("userId")),
                StringHelper.getObjectValue(body.get("name")), StringHelper.getObjectValue(body.get("sap")));
        // Expire keeps the raw seconds value, not milliseconds.
        jWTInfo.setExpire(Long.parseLong(String.valueOf(body.get("exp"))));
        return jWTInfo;
    }

    public static IJWTInfo getInfoFromToken(String token) throws Exception {
        Jws<Claims> claimsJws = parserToken(token);
        Claims body = claimsJws.getBody();
        log.info("超时时间={}", new Date(Long.parseLong(String.valueOf(body.get("exp"))) * 1000L));
        JWTInfo jWTInfo = new JWTInfo(body.getSubject(), StringHelper.getObjectValue(body.get("userId")),
                StringHelper.getObjectValue(body.get("name")), StringHelper.getObjectValue(body.get("sap")));
        jWTInfo.setExpire(Long.parseLong(String.valueOf(body.get("exp"))));
        return jWTInfo;
    }

    public static Jws<Claims> parserToken(String token) throws Exception {
        JwtParser jwtParser = new MyJwtParser();
        // Uses the key cached by the static initializer.
        jwtParser.setSigningKey(publicKey);
        return jwtParser.parseClaimsJws(token);
    }
}
