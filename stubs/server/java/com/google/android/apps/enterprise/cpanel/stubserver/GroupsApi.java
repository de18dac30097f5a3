package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the Directory API's
 * groups and group members. Groups and members are addressed by id or by address.
 */
final class GroupsApi {

  private static final List<String> ROLES = Arrays.asList("MEMBER", "MANAGER", "OWNER");

  private final Domain domain;

  GroupsApi(Domain domain) {
    this.domain = domain;
  }

  /** groups, groups/{key}, groups/{key}/members, groups/{key}/members/{memberKey}. */
  Reply directory(Call call, List<String> p) throws JSONException {
    domain.require(call.actor, Domain.GROUPS);
    if (p.size() == 1 && call.method.equals("GET")) {
      return list(call);
    }
    if (p.size() == 1 && call.method.equals("POST")) {
      return Reply.json(resource(create(call, call.json())));
    }
    JSONObject group = domain.findGroup(p.get(1));
    if (group == null) {
      throw ApiError.notFound("Resource Not Found: groupKey");
    }
    if (p.size() == 2) {
      switch (call.method) {
        case "GET":
          return Reply.json(resource(group));
        case "PUT":
        case "PATCH":
          update(call, group, call.json());
          return Reply.json(resource(group));
        case "DELETE":
          delete(call, group);
          return Reply.empty();
        default:
          break;
      }
    } else if (p.get(2).equals("members") && p.size() == 3) {
      if (call.method.equals("GET")) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject member : domain.members.get(group.getString("id"))) {
          if (call.param("roles").isEmpty()
              || Arrays.asList(call.param("roles").split(",")).contains(member.getString("role"))) {
            found.add(domain.memberResource(member));
          }
        }
        return Reply.json(Domain.page(found, call, "members", "admin#directory#members", 200));
      } else if (call.method.equals("POST")) {
        return Reply.json(domain.memberResource(addMember(call, group, call.json())));
      }
    } else if (p.get(2).equals("members") && p.size() == 4) {
      JSONObject member = findMember(group, p.get(3));
      switch (call.method) {
        case "GET":
          return Reply.json(domain.memberResource(member));
        case "PUT":
        case "PATCH":
          String role = call.json().optString("role", member.getString("role"));
          checkRole(role);
          member.put("role", role);
          return Reply.json(domain.memberResource(member));
        case "DELETE":
          domain.members.get(group.getString("id")).remove(member);
          domain.audit(call, "GROUP_SETTINGS", "REMOVE_GROUP_MEMBER", "USER_EMAIL",
              domain.memberEmail(member), "GROUP_EMAIL", group.getString("email"));
          return Reply.empty();
        default:
          break;
      }
    }
    throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
  }

  private JSONObject resource(JSONObject group) throws JSONException {
    // adminCreated is always true here, even for seeded groups, while in the real resource the
    // field tells groups an administrator created from groups a user created.
    return new JSONObject(group.toString()).put("kind", "admin#directory#group")
        .put("directMembersCount",
            String.valueOf(domain.members.get(group.getString("id")).size()))
        .put("adminCreated", true);
  }

  /** The groups of the customer, or those a user (userKey) is a direct member of. */
  private Reply list(Call call) throws JSONException {
    String userId = null;
    if (!call.param("userKey").isEmpty()) {
      userId = domain.user(call.param("userKey")).getString("id");
    } else if (!call.param("customer").isEmpty()) {
      domain.checkCustomer(call.param("customer"));
    } else if (!call.param("domain").equals(domain.domainName())) {
      throw ApiError.invalid("Bad Request");
    }
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject group : domain.groups.values()) {
      if (userId == null || isMember(group, userId)) {
        found.add(resource(group));
      }
    }
    return Reply.json(Domain.page(found, call, "groups", "admin#directory#groups", 200));
  }

  private boolean isMember(JSONObject group, String id) throws JSONException {
    for (JSONObject member : domain.members.get(group.getString("id"))) {
      if (member.getString("id").equals(id)) {
        return true;
      }
    }
    return false;
  }

  private JSONObject create(Call call, JSONObject body) throws JSONException {
    String email = body.optString("email").trim().toLowerCase();
    domain.checkOwnAddress(email);
    checkDescription(body.optString("description"));
    if (domain.isTaken(email)) {
      throw ApiError.duplicate("Entity already exists.");
    }
    String name = body.optString("name").trim();
    JSONObject group = new JSONObject().put("id", domain.newId()).put("email", email)
        .put("name", name.isEmpty() ? email.substring(0, email.indexOf('@')) : name)
        .put("description", body.optString("description"));
    domain.groups.put(group.getString("id"), group);
    domain.members.put(group.getString("id"), new ArrayList<>());
    domain.audit(call, "GROUP_SETTINGS", "CREATE_GROUP", "GROUP_EMAIL", email);
    return group;
  }

  private void update(Call call, JSONObject group, JSONObject body) throws JSONException {
    String email = group.getString("email");
    String newEmail = body.optString("email", email).trim().toLowerCase();
    if (body.has("description")) {
      checkDescription(body.getString("description"));
    }
    if (!newEmail.equals(email)) {
      domain.checkOwnAddress(newEmail);
      if (domain.isTaken(newEmail)) {
        throw ApiError.duplicate("Entity already exists.");
      }
      group.put("email", newEmail);
      domain.audit(call, "GROUP_SETTINGS", "CHANGE_GROUP_SETTING", "SETTING_NAME", "email",
          "GROUP_EMAIL", newEmail, "OLD_VALUE", email, "NEW_VALUE", newEmail);
    }
    change(call, group, body, "name", "CHANGE_GROUP_NAME");
    change(call, group, body, "description", "CHANGE_GROUP_DESCRIPTION");
  }

  private void change(Call call, JSONObject group, JSONObject body, String field, String event)
      throws JSONException {
    String old = group.optString(field);
    if (body.has(field) && !body.getString(field).equals(old)) {
      group.put(field, body.getString(field));
      domain.audit(call, "GROUP_SETTINGS", event, "GROUP_EMAIL", group.getString("email"),
          "OLD_VALUE", old, "NEW_VALUE", body.getString(field));
    }
  }

  private static void checkDescription(String description) {
    if (description.length() > 4096) {
      throw ApiError.invalid("Invalid Input: groupDescription");
    }
  }

  private void delete(Call call, JSONObject group) throws JSONException {
    String id = group.getString("id");
    domain.groups.remove(id);
    domain.members.remove(id);
    for (List<JSONObject> list : domain.members.values()) {
      list.removeIf(member -> member.optString("id").equals(id));
    }
    domain.audit(call, "GROUP_SETTINGS", "DELETE_GROUP", "GROUP_EMAIL", group.getString("email"));
  }

  /** Adds {"email","role"}: a user or group of the domain, or an address outside it. */
  private JSONObject addMember(Call call, JSONObject group, JSONObject body) throws JSONException {
    String email = body.optString("email").trim().toLowerCase();
    String role = body.optString("role", "MEMBER");
    if (!Domain.isEmail(email) || email.equals(group.getString("email"))) {
      throw ApiError.invalid("Invalid Input: memberKey");
    }
    checkRole(role);
    JSONObject member = domain.newMember(email, "", role);
    if (isMember(group, member.getString("id")) || findMemberOrNull(group, email) != null) {
      throw ApiError.duplicate("Member already exists.");
    }
    domain.members.get(group.getString("id")).add(member);
    domain.audit(call, "GROUP_SETTINGS", "ADD_GROUP_MEMBER", "USER_EMAIL",
        domain.memberEmail(member), "GROUP_EMAIL", group.getString("email"));
    return member;
  }

  private static void checkRole(String role) {
    if (!ROLES.contains(role)) {
      throw ApiError.invalid("Invalid Input: role");
    }
  }

  /** A member by its id or address (a user's alias included). */
  private JSONObject findMemberOrNull(JSONObject group, String key) throws JSONException {
    JSONObject user = domain.findUser(key);
    JSONObject other = domain.findGroup(key);
    for (JSONObject member : domain.members.get(group.getString("id"))) {
      String id = member.getString("id");
      if (id.equals(key) || key.equalsIgnoreCase(member.optString("email"))
          || (user != null && id.equals(user.getString("id")))
          || (other != null && id.equals(other.getString("id")))) {
        return member;
      }
    }
    return null;
  }

  private JSONObject findMember(JSONObject group, String key) throws JSONException {
    JSONObject member = findMemberOrNull(group, key);
    if (member == null) {
      throw ApiError.notFound("Resource Not Found: memberKey");
    }
    return member;
  }
}
