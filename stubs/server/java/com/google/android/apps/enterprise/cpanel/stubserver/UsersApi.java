/*
 * Writes here change the shared in-memory domain instead of a real account. Each write also
 * records the audit event that the Reports activities endpoint later returns. Renames, deletes and
 * transfers reach only the devices, group members, photos and transfers that the domain holds.
 */
package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the Directory API's
 * users, aliases and photos, the Data Transfer API, the domain-property feed, the password rating
 * URL and the change-password page that a password link opens.
 */
final class UsersApi {

  /** The Data Transfer API's id of Drive, whose admins may transfer data. */
  static final String DRIVE = "APP_ADMIN:55656082996";

  private final Domain domain;
  /** User ids by the token of a change-password link. */
  private final Map<String, String> passwordLinks = new HashMap<>();

  UsersApi(Domain domain) {
    this.domain = domain;
  }

  /** users, users/{key}, users/{key}/aliases[/{alias}], users/{key}/photos/thumbnail. */
  Reply directory(Call call, List<String> p) throws JSONException {
    if (p.size() == 1 && call.method.equals("GET")) {
      domain.require(call.actor, Domain.USERS_READ);
      return list(call);
    }
    if (p.size() == 1 && call.method.equals("POST")) {
      domain.require(call.actor, Domain.USERS_CREATE);
      return Reply.json(resource(create(call, call.json())));
    }
    JSONObject user = p.size() > 1 ? domain.findUser(p.get(1)) : null;
    boolean self = user != null && user.getString("primaryEmail").equals(call.actor);
    // Any admin may read its own record; that is how the app learns its customer and role.
    // Writes check the privilege each of them needs.
    if (call.method.equals("GET") && !self) {
      domain.require(call.actor, Domain.USERS_READ);
    } else {
      domain.requireAdmin(call.actor);
    }
    if (user == null) {
      throw ApiError.notFound("Resource Not Found: userKey");
    }
    if (p.size() == 2) {
      switch (call.method) {
        case "GET":
          return Reply.json(resource(user));
        case "PUT":
        case "PATCH":
          update(call, user, call.json());
          return Reply.json(resource(user));
        case "DELETE":
          domain.require(call.actor, Domain.USERS_DELETE);
          delete(call, user, self);
          return Reply.empty();
        default:
          break;
      }
    } else if (p.get(2).equals("aliases")) {
      return aliases(call, user, p.size() > 3 ? p.get(3) : null);
    } else if (p.size() == 4 && p.get(2).equals("photos") && p.get(3).equals("thumbnail")) {
      return photo(call, user);
    }
    throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
  }

  /** The user resource as the API shows it: no password, emails with primary and aliases. */
  JSONObject resource(JSONObject user) throws JSONException {
    JSONObject out = new JSONObject(user.toString());
    out.remove("password");
    String email = user.getString("primaryEmail");
    // agreedToTerms is always true in this stub, while the Directory API reports whether the user
    // has actually accepted the terms.
    out.put("kind", "admin#directory#user").put("customerId", domain.customerId())
        .put("isDelegatedAdmin", !user.optBoolean("isAdmin") && domain.isAdmin(email))
        .put("agreedToTerms", true);
    if (!out.has("aliases")) {
      out.put("aliases", new JSONArray());
    }
    JSONArray emails = new JSONArray().put(new JSONObject().put("address", email)
        .put("primary", true));
    JSONArray aliases = out.getJSONArray("aliases");
    for (int i = 0; i < aliases.length(); i++) {
      emails.put(new JSONObject().put("address", aliases.getString(i)));
    }
    for (JSONObject other : Domain.list(user.optJSONArray("emails"))) {
      emails.put(other);
    }
    out.put("emails", emails);
    if (domain.photos.containsKey(user.getString("id"))) {
      out.put("thumbnailPhotoUrl", domain.baseUrl + "/admin/directory/v1/users/" + email
          + "/photos/thumbnail");
    }
    return out;
  }

  private Reply list(Call call) throws JSONException {
    if (!call.param("customer").isEmpty()) {
      domain.checkCustomer(call.param("customer"));
    } else if (!call.param("domain").equals(domain.domainName())) {
      throw ApiError.invalid("Bad Request");
    }
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject user : domain.users.values()) {
      if (matches(user, call.param("query"))) {
        found.add(resource(user));
      }
    }
    String orderBy = call.param("orderBy");
    if (!orderBy.isEmpty()) {
      Comparator<JSONObject> order = Comparator.comparing(user -> sortKey(user, orderBy));
      found.sort(call.param("sortOrder").equals("DESCENDING") ? order.reversed() : order);
    }
    return Reply.json(Domain.page(found, call, "users", "admin#directory#users", 100));
  }

  private static String sortKey(JSONObject user, String orderBy) {
    JSONObject name = user.optJSONObject("name");
    switch (orderBy) {
      case "givenName":
        return name.optString("givenName").toLowerCase();
      case "familyName":
        return name.optString("familyName").toLowerCase();
      case "email":
        return user.optString("primaryEmail");
      default:
        throw ApiError.invalid("Invalid value for: orderBy");
    }
  }

  /**
   * The API's user query: terms field=value or field:value (isSuspended, isAdmin, email,
   * givenName, familyName, name), all of which must hold; a bare word is a prefix of a name, the
   * address or an alias.
   */
  private boolean matches(JSONObject user, String query) throws JSONException {
    JSONObject name = user.getJSONObject("name");
    for (String term : query.trim().split("\\s+")) {
      if (term.isEmpty()) {
        continue;
      }
      int split = term.indexOf('=') >= 0 ? term.indexOf('=') : term.indexOf(':');
      String field = split < 0 ? "" : term.substring(0, split);
      String value = (split < 0 ? term : term.substring(split + 1)).replace("'", "")
          .replace("*", "").toLowerCase();
      boolean holds;
      switch (field) {
        case "isSuspended":
          holds = String.valueOf(user.optBoolean("suspended")).equals(value);
          break;
        case "isAdmin":
          holds = String.valueOf(user.optBoolean("isAdmin")).equals(value);
          break;
        case "isDelegatedAdmin":
          holds = resource(user).getBoolean("isDelegatedAdmin") == Boolean.parseBoolean(value);
          break;
        case "email":
          holds = user.getString("primaryEmail").startsWith(value);
          break;
        case "givenName":
          holds = name.optString("givenName").toLowerCase().startsWith(value);
          break;
        case "familyName":
          holds = name.optString("familyName").toLowerCase().startsWith(value);
          break;
        default:
          holds = name.optString("givenName").toLowerCase().startsWith(value)
              || name.optString("familyName").toLowerCase().startsWith(value)
              || name.optString("fullName").toLowerCase().startsWith(value)
              || user.getString("primaryEmail").startsWith(value)
              || aliasStartsWith(user, value);
      }
      if (!holds) {
        return false;
      }
    }
    return true;
  }

  private static boolean aliasStartsWith(JSONObject user, String value) {
    JSONArray aliases = user.optJSONArray("aliases");
    for (int i = 0; aliases != null && i < aliases.length(); i++) {
      if (aliases.optString(i).startsWith(value)) {
        return true;
      }
    }
    return false;
  }

  private JSONObject create(Call call, JSONObject body) throws JSONException {
    String email = body.optString("primaryEmail").trim().toLowerCase();
    domain.checkOwnAddress(email);
    JSONObject name = body.optJSONObject("name");
    checkName(name == null ? "" : name.optString("givenName"));
    checkName(name == null ? "" : name.optString("familyName"));
    checkPassword(body.optString("password"));
    if (domain.isTaken(email)) {
      throw ApiError.duplicate("Entity already exists.");
    }
    if (domain.users.size() >= domain.customer.optInt("maxUsers", Integer.MAX_VALUE)) {
      throw new ApiError(412, "limitExceeded", "Domain user limit reached");
    }
    String given = name.getString("givenName").trim();
    String family = name.getString("familyName").trim();
    JSONObject user = new JSONObject().put("id", domain.newId()).put("primaryEmail", email)
        .put("password", body.getString("password"))
        .put("name", new JSONObject().put("givenName", given).put("familyName", family)
            .put("fullName", given + " " + family))
        .put("isAdmin", false).put("suspended", false).put("aliases", new JSONArray())
        .put("changePasswordAtNextLogin", body.optBoolean("changePasswordAtNextLogin"))
        .put("creationTime", Domain.now()).put("lastLoginTime", "1970-01-01T00:00:00.000Z");
    setContactFields(user, body);
    domain.users.put(user.getString("id"), user);
    domain.audit(call, "USER_SETTINGS", "CREATE_USER", "USER_EMAIL", email);
    return user;
  }

  /**
   * Applies the fields a PUT or PATCH names. Every field is checked against the privilege it needs
   * and validated before any of them is applied.
   */
  private void update(Call call, JSONObject user, JSONObject body) throws JSONException {
    String email = user.getString("primaryEmail");
    String newEmail = body.optString("primaryEmail", email).trim().toLowerCase();
    JSONObject name = body.optJSONObject("name");
    if (body.has("suspended")) {
      domain.require(call.actor, Domain.USERS_SUSPEND);
      if (body.getBoolean("suspended") && email.equals(call.actor)) {
        throw new ApiError(400, "badRequest", "Admin cannot suspend self");
      }
    }
    if (body.has("password") || body.has("changePasswordAtNextLogin")) {
      domain.require(call.actor, Domain.USERS_PASSWORD);
    }
    if (body.has("password")) {
      checkPassword(body.getString("password"));
    }
    if (name != null || body.has("emails") || body.has("phones") || body.has("addresses")
        || body.has("organizations")) {
      domain.require(call.actor, Domain.USERS_UPDATE);
    }
    for (String field : new String[] {"givenName", "familyName"}) {
      if (name != null && name.has(field)) {
        checkName(name.getString(field));
      }
    }
    if (!newEmail.equals(email)) {
      domain.require(call.actor, Domain.USERS_RENAME);
      domain.checkOwnAddress(newEmail);
      JSONObject holder = domain.findUser(newEmail);
      if ((holder != null && holder != user) || domain.findGroup(newEmail) != null) {
        throw ApiError.duplicate("Entity already exists.");
      }
    }

    if (body.has("suspended") && body.getBoolean("suspended") != user.optBoolean("suspended")) {
      boolean suspend = body.getBoolean("suspended");
      user.put("suspended", suspend);
      domain.audit(call, "USER_SETTINGS", suspend ? "SUSPEND_USER" : "UNSUSPEND_USER",
          "USER_EMAIL", email);
    }
    if (body.has("password")) {
      user.put("password", body.getString("password"));
      domain.audit(call, "USER_SETTINGS", "CHANGE_PASSWORD", "USER_EMAIL", email);
    }
    boolean old = user.optBoolean("changePasswordAtNextLogin");
    if (body.has("changePasswordAtNextLogin")
        && body.getBoolean("changePasswordAtNextLogin") != old) {
      user.put("changePasswordAtNextLogin", !old);
      domain.audit(call, "USER_SETTINGS", "CHANGE_PASSWORD_ON_NEXT_LOGIN", "USER_EMAIL", email,
          "OLD_VALUE", String.valueOf(old), "NEW_VALUE", String.valueOf(!old));
    }
    if (!newEmail.equals(email)) {
      user.put("primaryEmail", newEmail);
      for (JSONObject device : domain.devices) {
        JSONArray emails = device.optJSONArray("email");
        for (int i = 0; emails != null && i < emails.length(); i++) {
          if (emails.getString(i).equals(email)) {
            emails.put(i, newEmail);
          }
        }
      }
      domain.renameAccount(email, newEmail);
      domain.audit(call, "USER_SETTINGS", "RENAME_USER", "USER_EMAIL", email, "NEW_VALUE",
          newEmail);
    }
    if (name != null) {
      JSONObject stored = user.getJSONObject("name");
      changeName(call, stored, name, "givenName", "CHANGE_FIRST_NAME", newEmail);
      changeName(call, stored, name, "familyName", "CHANGE_LAST_NAME", newEmail);
      stored.put("fullName", stored.getString("givenName") + " " + stored.getString("familyName"));
    }
    setContactFields(user, body);
  }

  private void changeName(Call call, JSONObject stored, JSONObject name, String field,
      String event, String email) throws JSONException {
    if (!name.has(field)) {
      return;
    }
    String value = name.getString(field).trim();
    String old = stored.optString(field);
    if (!value.equals(old)) {
      stored.put(field, value);
      domain.audit(call, "USER_SETTINGS", event, "USER_EMAIL", email, "OLD_VALUE", old,
          "NEW_VALUE", value);
    }
  }

  /**
   * Stores emails, phones, addresses and organizations as the body gives them (null clears one);
   * emails keep only the addresses that are neither the primary one nor an alias.
   */
  private static void setContactFields(JSONObject user, JSONObject body) throws JSONException {
    for (String field : new String[] {"emails", "phones", "addresses", "organizations"}) {
      if (!body.has(field)) {
        continue;
      }
      JSONArray given = body.optJSONArray(field);
      JSONArray kept = new JSONArray();
      for (JSONObject entry : Domain.list(given)) {
        String address = entry.optString("address");
        if (field.equals("emails") && (entry.optBoolean("primary")
            || address.equalsIgnoreCase(user.getString("primaryEmail"))
            || Domain.contains(user.optJSONArray("aliases"), address))) {
          continue;
        }
        kept.put(entry);
      }
      if (kept.length() == 0) {
        user.remove(field);
      } else {
        user.put(field, kept);
      }
    }
  }

  private void delete(Call call, JSONObject user, boolean self) throws JSONException {
    if (self) {
      throw new ApiError(400, "badRequest", "Admin cannot delete self");
    }
    removeUser(call, user);
  }

  /** Deletes a user with its photo and group memberships, and records it. */
  void removeUser(Call call, JSONObject user) throws JSONException {
    // The user is removed at once for good; the Directory API keeps a deleted user restorable
    // through users.undelete for a time, and this stub has no such step.
    String id = user.getString("id");
    domain.users.remove(id);
    domain.photos.remove(id);
    for (List<JSONObject> list : domain.members.values()) {
      list.removeIf(member -> member.optString("id").equals(id));
    }
    domain.audit(call, "USER_SETTINGS", "DELETE_USER", "USER_EMAIL",
        user.getString("primaryEmail"));
  }

  private static void checkName(String name) {
    if (name.trim().isEmpty() || name.length() > 60) {
      throw ApiError.invalid("Invalid Given/Family Name");
    }
  }

  private static void checkPassword(String password) {
    if (password.length() < 8 || password.length() > 100) {
      throw ApiError.invalid("Invalid Password");
    }
  }

  private Reply aliases(Call call, JSONObject user, String alias) throws JSONException {
    String email = user.getString("primaryEmail");
    JSONArray aliases = user.optJSONArray("aliases");
    if (aliases == null) {
      aliases = new JSONArray();
      user.put("aliases", aliases);
    }
    if (alias == null && call.method.equals("GET")) {
      JSONArray list = new JSONArray();
      for (int i = 0; i < aliases.length(); i++) {
        list.put(aliasResource(user, aliases.getString(i)));
      }
      return Reply.json(new JSONObject().put("kind", "admin#directory#aliases")
          .put("aliases", list));
    }
    domain.require(call.actor, Domain.USERS_ALIAS);
    if (alias == null && call.method.equals("POST")) {
      String added = call.json().optString("alias").trim().toLowerCase();
      domain.checkOwnAddress(added);
      if (domain.isTaken(added)) {
        throw ApiError.duplicate("Entity already exists.");
      }
      aliases.put(added);
      domain.audit(call, "USER_SETTINGS", "ADD_NICKNAME", "USER_NICKNAME", added, "USER_EMAIL",
          email);
      return Reply.json(aliasResource(user, added));
    }
    if (alias != null && call.method.equals("DELETE")) {
      for (int i = 0; i < aliases.length(); i++) {
        if (aliases.getString(i).equalsIgnoreCase(alias)) {
          aliases.remove(i);
          domain.audit(call, "USER_SETTINGS", "REMOVE_NICKNAME", "USER_NICKNAME",
              alias.toLowerCase(), "USER_EMAIL", email);
          return Reply.empty();
        }
      }
      throw ApiError.notFound("Resource Not Found: alias");
    }
    throw ApiError.notFound("Resource Not Found: aliases");
  }

  private static JSONObject aliasResource(JSONObject user, String alias) throws JSONException {
    return new JSONObject().put("kind", "admin#directory#alias").put("id", user.getString("id"))
        .put("primaryEmail", user.getString("primaryEmail")).put("alias", alias);
  }

  /** GET, PUT and DELETE of the user's photo; PUT takes {"photoData": web-safe base64}. */
  private Reply photo(Call call, JSONObject user) throws JSONException {
    String id = user.getString("id");
    if (!call.method.equals("GET")) {
      domain.require(call.actor, Domain.USERS_UPDATE);
    }
    switch (call.method) {
      case "GET":
        String data = domain.photos.get(id);
        if (data == null) {
          throw ApiError.notFound("Resource Not Found: userKey");
        }
        return Reply.json(photoResource(user, data));
      case "PUT":
      case "PATCH":
        byte[] image;
        try {
          image = Base64.getUrlDecoder().decode(call.json().optString("photoData")
              .replace('+', '-').replace('/', '_').trim());
        } catch (IllegalArgumentException e) {
          throw ApiError.invalid("Invalid Input: photoData");
        }
        if (mimeType(image) == null) {
          throw ApiError.invalid("Invalid Input: photoData");
        }
        domain.photos.put(id, Base64.getUrlEncoder().encodeToString(image));
        return Reply.json(photoResource(user, domain.photos.get(id)));
      case "DELETE":
        if (domain.photos.remove(id) == null) {
          throw ApiError.notFound("Resource Not Found: userKey");
        }
        return Reply.empty();
      default:
        throw ApiError.notFound("Resource Not Found: photos");
    }
  }

  private static JSONObject photoResource(JSONObject user, String data) throws JSONException {
    return new JSONObject().put("kind", "admin#directory#user#photo")
        .put("id", user.getString("id")).put("primaryEmail", user.getString("primaryEmail"))
        .put("mimeType", mimeType(Base64.getUrlDecoder().decode(data))).put("photoData", data);
  }

  /** JPEG, PNG or GIF by their first bytes; null for anything else. */
  private static String mimeType(byte[] image) {
    // Only JPEG, PNG and GIF are recognised here, so a BMP or TIFF upload is refused as invalid
    // photoData, though the Directory API's photo resource also lists BMP and TIFF.
    if (image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8) {
      return "image/jpeg";
    }
    if (image.length > 8 && image[0] == (byte) 0x89 && image[1] == 'P' && image[2] == 'N') {
      return "image/png";
    }
    if (image.length > 6 && image[0] == 'G' && image[1] == 'I' && image[2] == 'F') {
      return "image/gif";
    }
    return null;
  }

  /** transfers (GET with status, POST), transfers/{id}, applications. */
  Reply dataTransfer(Call call, List<String> p) throws JSONException {
    domain.require(call.actor, Domain.DATA_TRANSFER);
    if (p.size() == 1 && p.get(0).equals("applications") && call.method.equals("GET")) {
      return Reply.json(Domain.page(domain.applications, call, "applications",
          "admin#datatransfer#applicationsList", 100));
    }
    if (p.size() == 1 && p.get(0).equals("transfers") && call.method.equals("GET")) {
      List<JSONObject> found = new ArrayList<>();
      for (JSONObject transfer : domain.transfers) {
        // Only status and the two owner ids filter the list; a customerId parameter, which the
        // Data Transfer API also takes, is ignored in this stub.
        if (holds(call, "status", transfer.optString("overallTransferStatusCode"))
            && holds(call, "oldOwnerUserId", transfer.optString("oldOwnerUserId"))
            && holds(call, "newOwnerUserId", transfer.optString("newOwnerUserId"))) {
          found.add(transfer);
        }
      }
      return Reply.json(Domain.page(found, call, "dataTransfers",
          "admin#datatransfer#DataTransfersList", 100));
    }
    if (p.size() == 1 && p.get(0).equals("transfers") && call.method.equals("POST")) {
      domain.require(call.actor, DRIVE);
      JSONObject body = call.json();
      List<String> applicationIds = new ArrayList<>();
      for (JSONObject transfer : Domain.list(body.optJSONArray("applicationDataTransfers"))) {
        applicationIds.add(transfer.optString("applicationId"));
      }
      return Reply.json(transfer(call, domain.user(body.optString("oldOwnerUserId")),
          domain.user(body.optString("newOwnerUserId")), applicationIds,
          body.optJSONArray("applicationDataTransfers")));
    }
    if (p.size() == 2 && p.get(0).equals("transfers") && call.method.equals("GET")) {
      for (JSONObject transfer : domain.transfers) {
        if (transfer.getString("id").equals(p.get(1))) {
          return Reply.json(transfer);
        }
      }
      throw ApiError.notFound("Resource Not Found: dataTransferId");
    }
    throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
  }

  private static boolean holds(Call call, String param, String value) {
    return call.param(param).isEmpty() || call.param(param).equalsIgnoreCase(value);
  }

  /**
   * Records a transfer of the given applications' data from one user to another. The stand-in
   * keeps no application data, so there is nothing to move and the transfer is complete at once.
   */
  JSONObject transfer(Call call, JSONObject from, JSONObject to, List<String> applicationIds,
      JSONArray params) throws JSONException {
    if (from == to) {
      throw ApiError.invalid("Invalid Input: newOwnerUserId");
    }
    JSONArray done = new JSONArray();
    for (int i = 0; i < applicationIds.size(); i++) {
      JSONObject application = application(applicationIds.get(i));
      JSONObject entry = new JSONObject().put("applicationId", applicationIds.get(i))
          .put("applicationTransferStatus", "completed");
      JSONObject given = params == null ? null : params.optJSONObject(i);
      if (given != null && given.has("applicationTransferParams")) {
        entry.put("applicationTransferParams", given.getJSONArray("applicationTransferParams"));
      }
      done.put(entry);
      domain.audit(call, "USER_SETTINGS", "CREATE_DATA_TRANSFER_REQUEST", "USER_EMAIL",
          from.getString("primaryEmail"), "APPLICATION_NAME", application.getString("name"),
          "DESTINATION_USER_EMAIL", to.getString("primaryEmail"));
    }
    JSONObject transfer = new JSONObject().put("kind", "admin#datatransfer#DataTransfer")
        .put("id", domain.newId()).put("oldOwnerUserId", from.getString("id"))
        .put("newOwnerUserId", to.getString("id")).put("applicationDataTransfers", done)
        .put("overallTransferStatusCode", "completed").put("requestTime", Domain.now());
    domain.transfers.add(0, transfer);
    return transfer;
  }

  private JSONObject application(String id) {
    for (JSONObject application : domain.applications) {
      if (application.optString("id").equals(id)) {
        return application;
      }
    }
    throw ApiError.invalid("Invalid Input: applicationId");
  }

  /**
   * The domain-property feed: general/organizationName, general/currentNumberOfUsers,
   * general/maximumNumberOfUsers and accountInformation/edition, customerPIN and countryCode,
   * each an Atom entry with one self-closing apps:property.
   */
  Reply domainProperty(Call call, String domainName, String property) throws JSONException {
    domain.requireAdmin(call.actor);
    if (!domainName.equals(domain.domainName())) {
      throw ApiError.forbidden();
    }
    String value;
    switch (property) {
      case "general/organizationName":
        value = domain.customer.optString("organizationName");
        break;
      case "general/currentNumberOfUsers":
        value = String.valueOf(domain.users.size());
        break;
      case "general/maximumNumberOfUsers":
        value = domain.customer.optString("maxUsers");
        break;
      case "accountInformation/edition":
        value = domain.customer.optString("edition");
        break;
      case "accountInformation/customerPIN":
        value = domain.customer.optString("customerPin");
        break;
      case "accountInformation/countryCode":
        value = domain.customer.optString("countryCode");
        break;
      default:
        return Reply.text(404, "text/plain", "Unknown property " + property);
    }
    String id = domain.baseUrl + "/a/feeds/domain/2.0/" + domainName + "/" + property;
    String name = property.substring(property.indexOf('/') + 1);
    return Reply.text(200, "application/atom+xml; charset=UTF-8",
        "<?xml version='1.0' encoding='UTF-8'?>"
            + "<entry xmlns='http://www.w3.org/2005/Atom'"
            + " xmlns:apps='http://schemas.google.com/apps/2006'>"
            + "<id>" + xml(id) + "</id><updated>" + Domain.now() + "</updated>"
            + "<link rel='self' type='application/atom+xml' href='" + xml(id) + "'/>"
            + "<apps:property name='" + name + "' value='" + xml(value) + "'/></entry>");
  }

  /** The domain's logo image (a/{domain}/images/logo.gif): the seed customer's "logo", if any. */
  Reply domainLogo(String domainName) {
    String logo = domain.customer.optString("logo");
    if (!domainName.equals(domain.domainName()) || logo.isEmpty()) {
      return Reply.text(404, "text/plain", "No logo for " + domainName);
    }
    byte[] image = Base64.getUrlDecoder().decode(logo);
    return new Reply(200, mimeType(image), image);
  }

  static String xml(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("'", "&apos;").replace("\"", "&quot;");
  }

  /**
   * The password rating URL: form field Passwd, answer 1 (poor) to 4 (strong) from its length and
   * how many kinds of characters it mixes.
   */
  Reply ratePassword(Call call) {
    String password = call.form().getOrDefault("Passwd", "");
    int kinds = 0;
    for (String kind : new String[] {".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) {
      kinds += password.matches(kind) ? 1 : 0;
    }
    int score = password.length() < 8 ? 1 : Math.min(4, kinds + (password.length() >= 12 ? 1 : 0));
    return Reply.text(200, "text/plain; charset=UTF-8", String.valueOf(Math.max(1, score)));
  }

  /** A link that lets the user choose a new password, for the app's "notify" e-mail. */
  String newPasswordLink(JSONObject user) throws JSONException {
    String token = domain.secret();
    passwordLinks.put(token, user.getString("id"));
    return domain.baseUrl + "/changepassword/" + token;
  }

  /** The page a password link opens: a form whose POST sets the user's password. */
  Reply changePasswordPage(Call call, String token) throws JSONException {
    JSONObject user = domain.users.get(passwordLinks.get(token));
    if (user == null) {
      return page(404, "This link is not valid.", "");
    }
    String message = "";
    if (call.method.equals("POST")) {
      Map<String, String> form = call.form();
      String password = form.getOrDefault("password", "");
      if (!password.equals(form.get("confirm"))) {
        message = "The passwords do not match.";
      } else if (password.length() < 8) {
        message = "Use at least 8 characters.";
      } else {
        user.put("password", password).put("changePasswordAtNextLogin", false);
        passwordLinks.remove(token);
        return page(200, "The password of " + user.getString("primaryEmail") + " is changed.", "");
      }
    }
    return page(200, "Choose a new password for " + user.getString("primaryEmail") + ". " + message,
        "<form method='post'><input type='password' name='password'>"
            + "<input type='password' name='confirm'><input type='submit' value='Save'></form>");
  }

  static Reply page(int status, String text, String form) {
    return Reply.text(status, "text/html; charset=UTF-8",
        "<!DOCTYPE html><html><body><p>" + xml(text) + "</p>" + form + "</body></html>");
  }
}
