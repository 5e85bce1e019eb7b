/*
 * Runs the service on a random port and, alongside it, prepares what it leans on: a fresh RSA key
 * pair written to files for signing user tokens, and a small HTTP server on loopback that answers
 * platform calls from the static maps MEMBERS, DICTIONARY and FILES. The key folder and the
 * server's address are published as the system properties dj.test.keys and dj.test.platform.
 * Subclasses fill the maps, sign tokens with token, and call the service through post or download.
 * forwardedToken and platformDown are shared between the test thread and the server's thread,
 * which is why they are volatile.
 */
package com.allevel.dj;

import com.allevel.dj.common.utils.jwt.JWTHelper;
import com.allevel.dj.common.utils.jwt.JWTInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The service as it runs, on H2 in memory, with user tokens signed by a key pair made for the
 * run and an answerer of the platform services that knows the members, dictionary values and
 * files below.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class ServiceTestSupport {

    protected static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Keyed by user id as text; the answerer looks a member up by the request's userId or, when
     * that is absent, by the id inside the forwarded token.
     */
    protected static final Map<String, Object> MEMBERS = new HashMap<>();
    /**
     * Keyed by dictValueCode as text; a request without that code looks up the key "null", since
     * String.valueOf(null) gives that text.
     */
    protected static final Map<String, String> DICTIONARY = new HashMap<>();
    /**
     * Keyed by the requested id as text, so an id sent as the number 7 finds the key "7".
     */
    protected static final Map<String, Object> FILES = new HashMap<>();
    /** The token header of the last member lookup the answerer received. */
    protected static volatile String forwardedToken;
    /** While set, the answerer fails every call with HTTP 500. */
    protected static volatile boolean platformDown;
    /**
     * Holds the path of the private key file, not the key itself; token passes it to JWTHelper for
     * signing.
     */
    private static String privateKey;

    static {
        try {
            // Both key files get fixed names inside a fresh temporary folder, so each run signs
            // with its own pair.
            Path keys = Files.createTempDirectory("dj-keys");
            KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            Files.write(keys.resolve("user-token.pub"), pair.getPublic().getEncoded());
            Files.write(keys.resolve("user-token.pri"), pair.getPrivate().getEncoded());
            privateKey = keys.resolve("user-token.pri").toString();
            System.setProperty("dj.test.keys", keys.toString());

            // Port 0 lets the system pick a free port; it is published only after start, once the
            // server is listening.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    // A handler may throw only IOException, so other failures of answer are
                    // wrapped.
                    throw new IOException(e);
                }
            });
            server.start();
            System.setProperty("dj.test.platform", "127.0.0.1:" + server.getAddress().getPort());
        } catch (Exception e) {
            // A setup failure aborts initialization of the class, so no test runs without keys or
            // answerer.
            throw new IllegalStateException(e);
        }
        // Member 1001 is the id the default post and download tokens carry, so member lookups made
        // under them find this record.
        Map<String, Object> org = new HashMap<>();
        org.put("orgCode", "ORG10");
        org.put("orgName", "第一党支部");
        Map<String, Object> member = new HashMap<>();
        member.put("realName", "张三");
        member.put("sapNo", "S1001");
        member.put("orgId", "10");
        member.put("org", org);
        MEMBERS.put("1001", member);
    }

    @Autowired
    protected TestRestTemplate rest;

    private static void answer(HttpExchange exchange) throws Exception {
        // The request body must be a JSON object; any other body fails here and reaches the
        // handler wrapper as an exception.
        Map<String, Object> body = JSON.readValue(exchange.getRequestBody(), LinkedHashMap.class);
        Object data = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/business/getByDictValueCode":
                String value = DICTIONARY.get(String.valueOf(body.get("dictValueCode")));
                data = value == null ? null : java.util.Collections.singletonMap("dictValue", value);
                break;
            case "/get":
                data = FILES.get(String.valueOf(body.get("id")));
                break;
            case "/member/getMember":
                forwardedToken = exchange.getRequestHeaders().getFirst("token");
                Object userId = body.get("userId");
                // Example: body {} with a token for 1001 has no userId, so the id comes from the
                // token and the fixture member is returned.
                data = MEMBERS.get(userId != null ? userId.toString()
                        : JWTHelper.getInfoFromToken(forwardedToken).getId());
                break;
            default:
        }
        Map<String, Object> result = new HashMap<>();
        // Any miss, including an unknown path, gives {success:false, errorCode:"500", data:null}.
        result.put("success", data != null);
        result.put("errorCode", data != null ? "200" : "500");
        result.put("data", data);
        byte[] answer = JSON.writeValueAsBytes(result);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // platformDown changes only the HTTP status; the body is still the envelope built above.
        exchange.sendResponseHeaders(platformDown ? 500 : 200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /**
     * lifetime goes straight to JWTHelper, and a negative value gives a token that is already
     * expired, as the expiry test uses; sap is passed as both the first and last JWTInfo argument.
     */
    protected static String token(String userId, String name, String sap, int lifetime) {
        try {
            return JWTHelper.generateToken(new JWTInfo(sap, userId, name, sap), privateKey, lifetime);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With a null token no token header is sent, so the call goes out without a user.
     */
    protected static HttpHeaders headers(String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        if (token != null) {
            headers.set("token", token);
        }
        return headers;
    }

    /** Posts the body as JSON with the token and reads the JSON answer (null when there is none). */
    protected JsonNode post(String path, Object body, String token) {
        try {
            ResponseEntity<String> response = rest.postForEntity(path, new HttpEntity<>(body, headers(token)), String.class);
            return response.getBody() == null ? null : JSON.readTree(response.getBody());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts as user 1001 (张三, S1001). */
    protected JsonNode post(String path, Object body) {
        return post(path, body, token("1001", "张三", "S1001", 600));
    }

    /** Posts as user 1001 and reads the answer as a workbook's first sheet. */
    protected HSSFSheet download(String path, Object body) throws IOException {
        // The answer must be an .xls workbook, the format HSSFWorkbook reads; only sheet 0 is
        // returned.
        byte[] file = rest.postForObject(path, new HttpEntity<>(body, headers(token("1001", "张三", "S1001", 600))), byte[].class);
        return new HSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
    }
}
