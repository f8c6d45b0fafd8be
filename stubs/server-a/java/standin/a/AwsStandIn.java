// Stands in for Amazon Cognito Identity (GetId, GetCredentialsForIdentity) and Amazon S3 (PutObject,
// GetObject) as the AWS SDK for Android reaches them over HTTPS: an HTTPS proxy on this machine that
// answers for the *.amazonaws.com hosts itself. Objects live in memory by bucket and key.
package standin.a;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The SDK's clients take their endpoints from the SDK itself (S3's host is fixed, Cognito's comes
 * from the region) and always speak HTTPS, but they open connections through java.net.URL, which
 * follows the JVM's https.proxyHost/https.proxyPort. start() sets those to this proxy and makes
 * HttpsURLConnection trust the certificate it presents for the AWS hosts (made by the JDK's keytool).
 */
public class AwsStandIn {

    /** The hosts the SDK reaches: S3's global host, the one it asks for a bucket's region, and the region's. */
    static final String[] HOSTS = {"s3.amazonaws.com", "*.s3.amazonaws.com", "*.s3-us-west-1.amazonaws.com",
            "s3.us-east-2.amazonaws.com", "*.s3.us-east-2.amazonaws.com", "cognito-identity.us-east-2.amazonaws.com"};
    /** The region every bucket here is in: the app's (its screens load images from s3.us-east-2). */
    static final String REGION = "us-east-2";

    final Map<String, byte[]> objects = new ConcurrentHashMap<>();   // "bucket/key" -> bytes
    HttpsServer https;
    ServerSocket proxy;

    /** The bytes stored under the bucket and key, or null. */
    public byte[] object(String bucket, String key) { return objects.get(bucket + "/" + key); }

    public void start() throws Exception {
        char[] pass = "standin".toCharArray();
        Path dir = Files.createTempDirectory("aws-standin");
        Path store = dir.resolve("aws.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "standin",
                "-alias", "aws", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + HOSTS[0], "-ext", san.toString()).redirectErrorStream(true).start();
        byte[] said = keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + new String(said, StandardCharsets.UTF_8));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) { keys.load(in, pass); }
        Files.delete(store);
        Files.delete(dir);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext serverSide = SSLContext.getInstance("TLS");
        serverSide.init(kmf.getKeyManagers(), null, null);
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("aws", keys.getCertificate("aws"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientSide = SSLContext.getInstance("TLS");
        clientSide.init(null, tmf.getTrustManagers(), null);

        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverSide));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "aws-standin"); t.setDaemon(true); return t; }));
        https.start();
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket s = proxy.accept();
                    daemon(() -> tunnel(s));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "aws-standin-proxy");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(clientSide.getSocketFactory());
    }

    public void stop() {
        try { proxy.close(); } catch (IOException ignored) { }
        https.stop(0);
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "aws-standin-tunnel");
        t.setDaemon(true);
        t.start();
    }

    /** A CONNECT to an AWS host is joined to the HTTPS server; anything else is refused. */
    void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) { client.close(); return; }
                head.write(b);
            }
            String[] line = head.toString(StandardCharsets.ISO_8859_1).split("\r\n")[0].split(" ");
            OutputStream out = client.getOutputStream();
            if (!line[0].equals("CONNECT") || !line[1].split(":")[0].endsWith(".amazonaws.com")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            daemon(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            try { client.close(); } catch (IOException ignored) { }
        }
    }

    static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            try { from.close(); to.close(); } catch (IOException ignored) { }
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").split(":")[0];
            byte[] body = ex.getRequestBody().readAllBytes();
            if (host.startsWith("cognito-identity.")) cognito(ex, host, body); else s3(ex, host, body);
        } finally {
            ex.close();
        }
    }

    /** Cognito Identity's JSON protocol: the operation is named by X-Amz-Target. */
    void cognito(HttpExchange ex, String host, byte[] body) throws IOException {
        String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (target.endsWith(".GetId")) {
            // The IdentityPoolId and Logins in the request are ignored and a fresh id is made on
            // each call; Cognito rejects an unknown pool and gives the same identity again for the
            // same login.
            answer.addProperty("IdentityId", host.split("\\.")[1] + ":" + UUID.randomUUID());
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            // Any IdentityId is echoed back, even one GetId never issued; Cognito answers
            // ResourceNotFoundException for an identity it does not know.
            answer.addProperty("IdentityId", request.get("IdentityId").getAsString());
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            credentials.addProperty("SecretKey", UUID.randomUUID().toString().replace("-", ""));
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            answer.add("Credentials", credentials);
        } else {
            answer.addProperty("__type", "UnknownOperationException");
            send(ex, 400, "application/x-amz-json-1.1", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/x-amz-json-1.1", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** S3's REST protocol, virtual-hosted (bucket.s3...) or path-style (s3.../bucket/key). */
    void s3(HttpExchange ex, String host, byte[] body) throws IOException {
        // No request's SigV4 signature or credentials are checked here, so any or no Authorization
        // header is accepted; S3 refuses a request to a private bucket whose signature does not
        // match with 403.
        String path = ex.getRequestURI().getPath().substring(1);
        String bucket = host.contains(".s3") ? host.substring(0, host.indexOf(".s3")) : path.split("/", 2)[0];
        String key = host.contains(".s3") ? path : path.contains("/") ? path.split("/", 2)[1] : "";
        String name = bucket + "/" + key;
        switch (ex.getRequestMethod()) {
            case "PUT": {
                String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
                // The chunk signatures of an aws-chunked body are dropped unchecked, whereas S3
                // verifies each chunk's signature against the previous one.
                byte[] bytes = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
                objects.put(name, bytes);
                ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                // Any bucket name answers 200 with this region, and a GET of a bucket gives an
                // empty body; S3 answers 404 for a bucket that does not exist and lists the
                // bucket's objects on a GET.
                if (key.isEmpty()) {   // HeadBucket, by which the SDK learns the bucket's region
                    ex.getResponseHeaders().set("x-amz-bucket-region", REGION);
                    send(ex, 200, null, new byte[0]);
                    return;
                }
                byte[] bytes = objects.get(name);
                if (bytes == null) {
                    // A missing object always gives NoSuchKey, even in a bucket nothing was ever
                    // put into; S3 answers NoSuchBucket when the bucket itself does not exist.
                    send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>"
                            + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
                // The Content-Type given at PUT and any x-amz-meta-* headers are not kept, so
                // every object comes back as application/octet-stream; S3 returns the stored
                // Content-Type and user metadata.
                send(ex, 200, "application/octet-stream", bytes);
                return;
            }
            default:
                // DELETE and POST, which S3 uses to delete objects and run multipart uploads, get
                // 405 here.
                send(ex, 405, null, new byte[0]);
        }
    }

    /** aws-chunked: "size-in-hex;chunk-signature=...\r\n" + data + "\r\n", up to a chunk of size 0. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int eol = indexOfCrLf(body, at);
            int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.ISO_8859_1).split(";")[0], 16);
            if (size == 0) return out.toByteArray();
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
    }

    static int indexOfCrLf(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) if (b[i] == '\r' && b[i + 1] == '\n') return i;
        throw new IllegalArgumentException("no chunk header");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }
}
