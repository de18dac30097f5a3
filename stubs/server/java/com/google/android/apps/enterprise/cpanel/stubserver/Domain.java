/*
 * The whole domain lives in memory for one run and is built fresh from the seed file, so every
 * change is gone when the server stops, while the real Admin services keep their data.
 */
package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the domain the
 * stand-in server keeps in memory, read from the seed file, with what every area shares (lookups,
 * tokens, privilege checks, paging and the audit record). The server holds its lock for each
 * request. Records are the APIs' own JSON resources; members, privileges and PIN states are kept
 * beside them.
 */
final class Domain {

  /** Privilege names as the roles service gives them; SUPER_USER passes every check. */
  static final String SUPER_USER = "SUPER_USER";
  private static final String USERS_ALL = "USERS_API_PRIVILEGE_GROUP";
  private static final String USERS_ANY_UPDATE = "USERS_UPDATE_PRIVILEGE_GROUP";
  static final String[] USERS_READ = {USERS_ALL, "USERS_RETRIEVE_PRIVILEGE_GROUP"};
  static final String[] USERS_CREATE = {USERS_ALL, "USERS_CREATE_PRIVILEGE_GROUP"};
  static final String[] USERS_DELETE = {USERS_ALL, "USERS_DELETE_PRIVILEGE_GROUP"};
  static final String[] USERS_UPDATE = {USERS_ALL, USERS_ANY_UPDATE};
  static final String[] USERS_RENAME =
      {USERS_ALL, USERS_ANY_UPDATE, "USERS_RENAME_USER_PRIVILEGE_GROUP"};
  static final String[] USERS_SUSPEND =
      {USERS_ALL, USERS_ANY_UPDATE, "USERS_SUSPEND_USER_PRIVILEGE_GROUP"};
  static final String[] USERS_PASSWORD = {USERS_ALL, USERS_ANY_UPDATE,
      "USERS_RESET_PASSWORD_USER_PRIVILEGE_GROUP",
      "USERS_FORCE_PASSWORD_CHANGE_USER_PRIVILEGE_GROUP"};
  static final String[] USERS_ALIAS =
      {USERS_ALL, USERS_ANY_UPDATE, "USERS_ADD_NICKNAME_USER_PRIVILEGE_GROUP"};
  static final String[] GROUPS = {"GROUPS_API_PRIVILEGE_GROUP"};
  /** Device management: APP_ADMIN for the device management service. */
  static final String[] DEVICES = {"APP_ADMIN:724141353720"};
  static final String[] REPORTS = {"ADMIN_REPORTING"};
  static final String[] DATA_TRANSFER = {"DATATRANSFER_API_PRIVILEGE_GROUP"};

  private static final DateTimeFormatter RFC_3339 =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

  final JSONObject customer;
  /** Users by id. Each holds a Directory user resource plus "password". */
  final Map<String, JSONObject> users = new LinkedHashMap<>();
  /** Web-safe base64 photos by user id. */
  final Map<String, String> photos = new HashMap<>();
  /** Groups by id. */
  final Map<String, JSONObject> groups = new LinkedHashMap<>();
  /** Members by group id: {"type","id","role"}, plus "email" for addresses outside the domain. */
  final Map<String, List<JSONObject>> members = new HashMap<>();
  final List<JSONObject> devices = new ArrayList<>();
  final List<JSONObject> notifications = new ArrayList<>();
  /** Reports API activities, newest first. */
  final List<JSONObject> activities = new ArrayList<>();
  final List<JSONObject> transfers = new ArrayList<>();
  final List<JSONObject> applications = new ArrayList<>();
  /** Delegated privileges {"privilege_name","service_id"} by account. */
  final Map<String, JSONArray> privileges = new HashMap<>();
  /** Cloud PIN states {"enabled","pin","locked","attempts","neverAsk"} by account. */
  final Map<String, JSONObject> pins = new HashMap<>();
  /** Accounts by bearer token. */
  private final Map<String, String> tokens = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private long nextId = 900000000000000000L;
  /** Set by the server once it listens; the start of the links it hands out. */
  String baseUrl = "";

  Domain(JSONObject seed) throws JSONException {
    customer = seed.getJSONObject("customer");
    for (JSONObject user : list(seed.optJSONArray("users"))) {
      user.put("primaryEmail", user.getString("primaryEmail").toLowerCase());
      JSONObject name = user.getJSONObject("name");
      name.put("fullName", name.optString("givenName") + " " + name.optString("familyName"));
      String photo = (String) user.remove("photo");
      if (photo != null) {
        photos.put(user.getString("id"), photo);
      }
      users.put(user.getString("id"), user);
    }
    for (JSONObject group : list(seed.optJSONArray("groups"))) {
      group.put("email", group.getString("email").toLowerCase());
      groups.put(group.getString("id"), group);
    }
    for (JSONObject group : list(seed.optJSONArray("groups"))) {
      List<JSONObject> list = new ArrayList<>();
      JSONArray seeded = (JSONArray) group.remove("members");
      for (JSONObject member : list(seeded)) {
        list.add(newMember(member.optString("email"), member.optString("type"),
            member.optString("role", "MEMBER")));
      }
      members.put(group.getString("id"), list);
    }
    devices.addAll(list(seed.optJSONArray("devices")));
    notifications.addAll(list(seed.optJSONArray("notifications")));
    transfers.addAll(list(seed.optJSONArray("dataTransfers")));
    applications.addAll(list(seed.optJSONArray("applications")));
    for (JSONObject event : list(seed.optJSONArray("auditEvents"))) {
      JSONObject parameters = event.getJSONObject("parameters");
      List<String> pairs = new ArrayList<>();
      for (Iterator<String> names = parameters.keys(); names.hasNext(); ) {
        String name = names.next();
        pairs.add(name);
        pairs.add(parameters.getString(name));
      }
      activities.add(activity(event.getString("time"), event.getString("actor"),
          event.getString("ipAddress"), event.getString("type"), event.getString("name"),
          pairs.toArray(new String[0])));
    }
    JSONObject seededPrivileges = seed.optJSONObject("privileges");
    if (seededPrivileges != null) {
      for (Iterator<String> accounts = seededPrivileges.keys(); accounts.hasNext(); ) {
        String account = accounts.next();
        privileges.put(account.toLowerCase(), seededPrivileges.getJSONArray(account));
      }
    }
    JSONObject seededPins = seed.optJSONObject("cloudPins");
    if (seededPins != null) {
      for (Iterator<String> accounts = seededPins.keys(); accounts.hasNext(); ) {
        String account = accounts.next();
        pins.put(account.toLowerCase(), seededPins.getJSONObject(account));
      }
    }
  }

  static List<JSONObject> list(JSONArray array) throws JSONException {
    List<JSONObject> list = new ArrayList<>();
    for (int i = 0; array != null && i < array.length(); i++) {
      list.add(array.getJSONObject(i));
    }
    return list;
  }

  static String now() {
    return RFC_3339.format(Instant.now());
  }

  static boolean isEmail(String text) {
    return EMAIL.matcher(text).matches();
  }

  /**
   * All ids here come from one counter that counts up by one from a fixed start. Users, groups,
   * members and audit records share it, while the real APIs hand out ids that do not follow one
   * another.
   */
  String newId() {
    return String.valueOf(++nextId);
  }

  /** A random URL-safe string for tokens and links. */
  String secret() {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < 24; i++) {
      text.append(Character.forDigit(random.nextInt(36), 36));
    }
    return text.toString();
  }

  String customerId() {
    return customer.optString("id");
  }

  String domainName() {
    return customer.optString("domain");
  }

  /** Path and query customers: my_customer or this customer's id. */
  void checkCustomer(String key) {
    if (!key.equals("my_customer") && !key.equals(customerId())) {
      throw ApiError.forbidden();
    }
  }

  /**
   * An address in this customer's domain or one of its "secondaryDomains"; anything else is the
   * API's "Invalid Email".
   */
  void checkOwnAddress(String email) {
    String host = email.substring(email.indexOf('@') + 1);
    if (!isEmail(email) || !(host.equals(domainName())
        || contains(customer.optJSONArray("secondaryDomains"), host))) {
      throw ApiError.invalid("Invalid Email");
    }
  }

  /** The user with this id, primary address or alias, or null. */
  JSONObject findUser(String key) {
    String lower = key.toLowerCase();
    for (JSONObject user : users.values()) {
      if (user.optString("id").equals(key) || user.optString("primaryEmail").equals(lower)
          || contains(user.optJSONArray("aliases"), lower)) {
        return user;
      }
    }
    return null;
  }

  JSONObject user(String key) {
    JSONObject user = findUser(key);
    if (user == null) {
      throw ApiError.notFound("Resource Not Found: userKey");
    }
    return user;
  }

  /** The group with this id or address, or null. */
  JSONObject findGroup(String key) {
    String lower = key.toLowerCase();
    for (JSONObject group : groups.values()) {
      if (group.optString("id").equals(key) || group.optString("email").equals(lower)) {
        return group;
      }
    }
    return null;
  }

  /** Whether an address is already a user's, an alias or a group's. */
  boolean isTaken(String email) {
    return findUser(email) != null || findGroup(email) != null;
  }

  static boolean contains(JSONArray array, String value) {
    for (int i = 0; array != null && i < array.length(); i++) {
      if (value.equalsIgnoreCase(array.optString(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A member record for an address: a user or group of the domain, the whole customer, or an
   * address outside the domain with an id of its own.
   */
  JSONObject newMember(String email, String type, String role) throws JSONException {
    JSONObject member = new JSONObject().put("role", role);
    if (type.equals("CUSTOMER")) {
      return member.put("type", "CUSTOMER").put("id", customerId());
    }
    JSONObject user = findUser(email);
    JSONObject group = findGroup(email);
    if (user != null) {
      return member.put("type", "USER").put("id", user.getString("id"));
    } else if (group != null) {
      return member.put("type", "GROUP").put("id", group.getString("id"));
    }
    return member.put("type", "USER").put("id", newId()).put("email", email.toLowerCase());
  }

  /** A member record as the Directory API shows it, with its current address. */
  JSONObject memberResource(JSONObject member) throws JSONException {
    JSONObject out = new JSONObject().put("kind", "admin#directory#member")
        .put("id", member.getString("id")).put("role", member.getString("role"))
        .put("type", member.getString("type"));
    String id = member.getString("id");
    if (users.containsKey(id)) {
      out.put("email", users.get(id).getString("primaryEmail"))
          .put("status", users.get(id).optBoolean("suspended") ? "SUSPENDED" : "ACTIVE");
    } else if (groups.containsKey(id)) {
      out.put("email", groups.get(id).getString("email"));
    } else if (member.has("email")) {
      out.put("email", member.getString("email"));
    }
    return out;
  }

  /** The address a member record stands for, for audit events. */
  String memberEmail(JSONObject member) throws JSONException {
    JSONObject resource = memberResource(member);
    return resource.optString("email", domainName());
  }

  /**
   * Tokens here are made by this server and never expire; they go only when the server stops.
   * Access tokens from Google's OAuth service expire after a limited lifetime.
   */
  String issueToken(String email) {
    String token = "stub-" + secret();
    tokens.put(token, email.toLowerCase());
    return token;
  }

  /** The account of a bearer token; 401 in the APIs' form when it is missing or unknown. */
  String authenticate(String authorization) {
    String account = null;
    if (authorization != null && authorization.startsWith("Bearer ")) {
      account = tokens.get(authorization.substring("Bearer ".length()).trim());
    }
    if (account == null) {
      throw new ApiError(401, "authError", "Invalid Credentials");
    }
    return account;
  }

  /** Points tokens, privileges and PIN state at a renamed account. */
  void renameAccount(String from, String to) {
    for (Map.Entry<String, String> token : tokens.entrySet()) {
      if (token.getValue().equals(from)) {
        token.setValue(to);
      }
    }
    if (privileges.containsKey(from)) {
      privileges.put(to, privileges.remove(from));
    }
    if (pins.containsKey(from)) {
      pins.put(to, pins.remove(from));
    }
  }

  /** The active (not suspended) user record of an account, or null. */
  JSONObject activeUser(String account) {
    JSONObject user = findUser(account);
    return user == null || user.optBoolean("suspended") ? null : user;
  }

  boolean isSuperAdmin(String account) {
    JSONObject user = activeUser(account);
    return user != null && user.optBoolean("isAdmin");
  }

  /** The privileges the roles service lists for an account: SUPER_USER or the delegated ones. */
  JSONArray privilegesOf(String account) throws JSONException {
    if (isSuperAdmin(account)) {
      return new JSONArray().put(new JSONObject().put("privilege_name", SUPER_USER)
          .put("service_id", 0));
    }
    JSONArray delegated = privileges.get(account);
    return activeUser(account) == null || delegated == null ? new JSONArray() : delegated;
  }

  boolean isAdmin(String account) throws JSONException {
    return privilegesOf(account).length() > 0;
  }

  /**
   * Whether the account holds one of these privileges: a name, or name:serviceId for a privilege
   * of one service.
   */
  boolean has(String account, String... anyOf) throws JSONException {
    JSONArray held = privilegesOf(account);
    for (int i = 0; i < held.length(); i++) {
      JSONObject privilege = held.getJSONObject(i);
      String name = privilege.getString("privilege_name");
      if (name.equals(SUPER_USER)) {
        return true;
      }
      for (String wanted : anyOf) {
        if (wanted.equals(name) || wanted.equals(name + ":" + privilege.optLong("service_id"))) {
          return true;
        }
      }
    }
    return false;
  }

  /** 403 unless the account is an admin holding one of these privileges. */
  void require(String account, String... anyOf) throws JSONException {
    if (!has(account, anyOf)) {
      throw ApiError.forbidden();
    }
  }

  /** 403 unless the account is an admin of the domain. */
  void requireAdmin(String account) throws JSONException {
    if (!isAdmin(account)) {
      throw ApiError.forbidden();
    }
  }

  /** Records an admin change; parameters are name, value pairs. */
  void audit(Call call, String type, String name, String... parameters) throws JSONException {
    activities.add(0, activity(now(), call.actor, call.ip, type, name, parameters));
  }

  private JSONObject activity(String time, String actor, String ip, String type, String name,
      String... parameters) throws JSONException {
    JSONArray list = new JSONArray();
    for (int i = 0; i + 1 < parameters.length; i += 2) {
      list.put(new JSONObject().put("name", parameters[i]).put("value", parameters[i + 1]));
    }
    JSONObject actorUser = findUser(actor);
    JSONObject id = new JSONObject().put("time", time).put("uniqueQualifier", newId())
        .put("applicationName", "admin").put("customerId", customerId());
    return new JSONObject().put("kind", "admin#reports#activity").put("id", id)
        .put("actor", new JSONObject().put("email", actor)
            .put("profileId", actorUser == null ? "" : actorUser.getString("id")))
        .put("ipAddress", ip)
        .put("events", new JSONArray().put(new JSONObject().put("type", type).put("name", name)
            .put("parameters", list)));
  }

  /**
   * One page of a list under the given key, after pageToken (an offset this server handed out)
   * and at most maxResults items, with nextPageToken while more remain.
   */
  static JSONObject page(List<JSONObject> all, Call call, String key, String kind,
      int defaultMax) throws JSONException {
    int max = Math.max(1, Math.min(500, call.intParam("maxResults", defaultMax)));
    int start = call.intParam("pageToken", 0);
    if (start < 0 || start > all.size()) {
      throw ApiError.invalid("Invalid value for: pageToken");
    }
    int end = Math.min(all.size(), start + max);
    JSONObject page = new JSONObject().put("kind", kind)
        .put(key, new JSONArray(all.subList(start, end)));
    if (end < all.size()) {
      page.put("nextPageToken", String.valueOf(end));
    }
    return page;
  }
}
