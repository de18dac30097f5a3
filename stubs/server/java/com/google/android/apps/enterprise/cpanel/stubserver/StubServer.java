/*
 * Unlike the real services, which run on separate Google hosts, every API here is answered by one
 * HTTPS server on a loopback ephemeral port. Each answer is computed from one in-memory domain
 * seeded from JSON. Directory, Reports, Data Transfer, the reauth and batch endpoints, the domain
 * feed and the rating URL all share that domain and its lock, so one request's writes, and the
 * audit events they record, show up in the next.
 */
package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers the app talks to, for the app's start command and tests: the
 * Directory, Reports and Data Transfer REST APIs, the reauth API, the batch fetch and mutate
 * protobuf endpoints, the domain-property feed and the password rating URL. One HTTPS server on
 * 127.0.0.1 at an ephemeral port keeps the domain in memory, seeded from a JSON file, and
 * computes every answer from that state; writes change it and record audit events.
 *
 * <p>The app reaches it when the production host of each URL is replaced by {@link #getBaseUrl()}
 * and the path is kept. Directory, Reports, Data Transfer and the domain feed are routed by their
 * paths; batch fetch, mutate and the reauth settings and proof tokens by their last path segment.
 * Each request carries {@code Authorization: Bearer <token>} with a token that {@link #issueToken}
 * made for the signed-in account. The certificate is stubs/server/keystore.p12 (password
 * "changeit"), which the app side names as its javax.net.ssl.trustStore.
 */
public final class StubServer {

  /** The server's key and self-signed certificate for 127.0.0.1, password "changeit". */
  static final File KEYSTORE = new File("stubs/server/keystore.p12");

  private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

  private final HttpsServer server;
  private final ExecutorService executor;
  private final Domain domain;
  private final UsersApi users;
  private final GroupsApi groups;
  private final DevicesApi devices;
  private final NotificationsAuditApi notificationsAudit;
  private final BoqApi boq;

  private StubServer(Domain domain) throws IOException, GeneralSecurityException {
    this.domain = domain;
    users = new UsersApi(domain);
    groups = new GroupsApi(domain);
    devices = new DevicesApi(domain);
    notificationsAudit = new NotificationsAuditApi(domain);
    boq = new BoqApi(domain, users);
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
    server.createContext("/", this::handle);
    executor = Executors.newFixedThreadPool(4);
    server.setExecutor(executor);
    server.start();
    domain.baseUrl = getBaseUrl();
  }

  /** Starts a server whose domain is read from the seed file (stubs/server/seed.json). */
  public static StubServer start(File seed) throws IOException {
    try {
      String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
      return new StubServer(new Domain(new JSONObject(text)));
    } catch (JSONException | GeneralSecurityException e) {
      throw new IOException("Cannot start the stand-in server with " + seed, e);
    }
  }

  /** Like https://127.0.0.1:PORT, without a trailing slash. */
  public String getBaseUrl() {
    return "https://127.0.0.1:" + server.getAddress().getPort();
  }

  /**
   * Makes a new bearer token that signs requests in as the given account. Requests with a missing
   * or unknown token get 401; an account that is not an active user of the domain gets 403.
   */
  public String issueToken(String email) {
    synchronized (domain) {
      return domain.issueToken(email);
    }
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /**
   * Starts the server with the seed named in the first argument (default stubs/server/seed.json),
   * prints its base URL and a token for each seed user, and runs until killed. For trying it by
   * hand, e.g. {@code curl -k -H "Authorization: Bearer TOKEN" BASE/admin/directory/v1/users}.
   */
  public static void main(String[] args) throws IOException {
    StubServer stub = start(new File(args.length > 0 ? args[0] : "stubs/server/seed.json"));
    System.out.println(stub.getBaseUrl());
    List<String> emails = new ArrayList<>();
    synchronized (stub.domain) {
      for (JSONObject user : stub.domain.users.values()) {
        emails.add(user.optString("primaryEmail"));
      }
    }
    for (String email : emails) {
      System.out.println("token " + email + " " + stub.issueToken(email));
    }
  }

  private static SSLContext sslContext() throws IOException, GeneralSecurityException {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(KEYSTORE)) {
      keyStore.load(in, KEYSTORE_PASSWORD);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, KEYSTORE_PASSWORD);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keys.getKeyManagers(), null, null);
    return context;
  }

  private void handle(HttpExchange exchange) throws IOException {
    Reply reply;
    try {
      Call call = new Call(exchange);
      synchronized (domain) {
        reply = route(call);
      }
    } catch (ApiError e) {
      reply = e.toReply();
    } catch (RuntimeException | JSONException e) {
      // Any unexpected exception becomes a 500 backendError whose message carries the exception
      // text, so a broken seed or handler shows in the answer instead of a bare failure.
      reply = new ApiError(500, "backendError", "Backend Error: " + e).toReply();
    }
    if (reply.location != null) {
      exchange.getResponseHeaders().set("Location", reply.location);
    }
    if (reply.body == null) {
      exchange.sendResponseHeaders(reply.status, -1);
    } else {
      exchange.getResponseHeaders().set("Content-Type", reply.type);
      exchange.sendResponseHeaders(reply.status, reply.body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(reply.body);
      }
    }
    exchange.close();
  }

  /** Sends each request to the area that answers its path. */
  private Reply route(Call call) throws JSONException {
    List<String> p = call.path;
    String first = p.isEmpty() ? "" : p.get(0);
    String last = p.isEmpty() ? "" : p.get(p.size() - 1);
    // The pages a browser opens and the rating URL carry no bearer token.
    if (first.equals("RatePassword") && call.method.equals("POST")) {
      return users.ratePassword(call);
    }
    if (first.equals("pinsetup") && p.size() == 2) {
      return boq.pinSetupPage(call, p.get(1));
    }
    if (first.equals("changepassword") && p.size() == 2) {
      return users.changePasswordPage(call, p.get(1));
    }
    if (call.under("a") && p.size() == 4 && p.get(2).equals("images")) {
      return users.domainLogo(p.get(1));
    }
    // Only tokens that issueToken made are accepted here; the real APIs take OAuth 2.0 access
    // tokens from Google's authorization server, and those get 401 from this stub.
    call.actor = domain.authenticate(call.header("Authorization"));
    if (last.equals("batchfetch") && call.method.equals("POST")) {
      return boq.batchFetch(call);
    }
    if (last.equals("mutate") && call.method.equals("POST")) {
      return boq.mutate(call);
    }
    if (last.equals("settings") && call.method.equals("GET")) {
      return boq.reauthSettings(call);
    }
    if (last.equals("reauthProofTokens") && call.method.equals("POST")) {
      return boq.reauthProofToken(call);
    }
    if (call.under("admin", "directory", "v1", "users")) {
      return users.directory(call, p.subList(3, p.size()));
    }
    if (call.under("admin", "directory", "v1", "groups")) {
      return groups.directory(call, p.subList(3, p.size()));
    }
    if (call.under("admin", "directory", "v1", "customer") && p.size() > 5) {
      List<String> rest = p.subList(5, p.size());
      domain.checkCustomer(p.get(4));
      switch (p.get(5)) {
        case "devices":
          return devices.directory(call, rest);
        case "notifications":
          return notificationsAudit.notifications(call, rest);
        case "user":
          return notificationsAudit.unregisterApp(call, rest);
        default:
          break;
      }
    }
    if (call.under("admin", "reports", "v1", "activity", "users") && p.size() == 8
        && p.get(6).equals("applications")) {
      return notificationsAudit.activities(call, p.get(5), p.get(7));
    }
    if (call.under("admin", "datatransfer", "v1")) {
      return users.dataTransfer(call, p.subList(3, p.size()));
    }
    if (call.under("a", "feeds", "domain", "2.0") && p.size() == 7) {
      return users.domainProperty(call, p.get(4), p.get(5) + "/" + p.get(6));
    }
    throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
  }

  /** One request: its method, decoded path segments, query parameters, body and caller. */
  static final class Call {
    final String method;
    final List<String> path;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    final String ip;
    private final HttpExchange exchange;
    /** The signed-in account, set once the token is checked. */
    String actor;

    Call(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      method = exchange.getRequestMethod().toUpperCase();
      String rawPath = exchange.getRequestURI().getRawPath();
      path = new ArrayList<>();
      for (String segment : decode(rawPath.replace("+", "%2B")).split("/")) {
        if (!segment.isEmpty() || !path.isEmpty()) {
          path.add(segment);
        }
      }
      parseForm(exchange.getRequestURI().getRawQuery(), query);
      try (InputStream in = exchange.getRequestBody()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
        body = out.toByteArray();
      }
      ip = exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    /** Whether the path starts with these segments. */
    boolean under(String... segments) {
      return path.size() >= segments.length
          && path.subList(0, segments.length).equals(Arrays.asList(segments));
    }

    String param(String name) {
      String value = query.get(name);
      return value == null ? "" : value;
    }

    int intParam(String name, int byDefault) {
      String value = param(name);
      try {
        return value.isEmpty() ? byDefault : Integer.parseInt(value);
      } catch (NumberFormatException e) {
        throw ApiError.invalid("Invalid value for: " + name);
      }
    }

    String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body; a missing or malformed one is a 400 parse error. */
    JSONObject json() {
      try {
        return new JSONObject(text());
      } catch (JSONException e) {
        throw new ApiError(400, "parseError", "Parse Error");
      }
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    Map<String, String> form() {
      Map<String, String> fields = new HashMap<>();
      parseForm(text(), fields);
      return fields;
    }

    private static void parseForm(String raw, Map<String, String> into) {
      if (raw == null || raw.isEmpty()) {
        return;
      }
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String name = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        into.put(decode(name.replace("+", " ")), decode(value.replace("+", " ")));
      }
    }

    private static String decode(String raw) {
      try {
        return URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
      } catch (IOException | IllegalArgumentException e) {
        return raw;
      }
    }
  }

  /** One answer: status, content type and body (null for none), and a redirect target. */
  static final class Reply {
    final int status;
    final String type;
    final byte[] body;
    String location;

    Reply(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }

    static Reply json(JSONObject object) {
      return text(200, "application/json; charset=UTF-8", object.toString());
    }

    static Reply text(int status, String type, String text) {
      return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply proto(MessageLite message) {
      return new Reply(200, "application/x-protobuf", message.toByteArray());
    }

    /** 204 No Content, as the APIs answer a delete. */
    static Reply empty() {
      return new Reply(204, null, null);
    }

    static Reply redirect(String location) {
      Reply reply = new Reply(303, null, null);
      reply.location = location;
      return reply;
    }
  }

  /** An error answer in the APIs' JSON form: {"error":{"code","message","errors":[...]}}. */
  static final class ApiError extends RuntimeException {
    final int code;
    final String reason;

    ApiError(int code, String reason, String message) {
      super(message);
      this.code = code;
      this.reason = reason;
    }

    static ApiError notFound(String message) {
      return new ApiError(404, "notFound", message);
    }

    static ApiError invalid(String message) {
      return new ApiError(400, "invalid", message);
    }

    static ApiError forbidden() {
      return new ApiError(403, "forbidden", "Not Authorized to access this resource/api");
    }

    static ApiError duplicate(String message) {
      return new ApiError(409, "duplicate", message);
    }

    Reply toReply() {
      try {
        JSONObject detail = new JSONObject().put("domain", "global").put("reason", reason)
            .put("message", getMessage());
        JSONObject error = new JSONObject().put("code", code).put("message", getMessage())
            .put("errors", new JSONArray().put(detail));
        Reply reply = Reply.json(new JSONObject().put("error", error));
        return new Reply(code, reply.type, reply.body);
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
