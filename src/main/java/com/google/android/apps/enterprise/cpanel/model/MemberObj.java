/*
 * Models one entry of a group's member list and adapts it to the list-item interface, deriving a
 * role and a member type from the raw JSON. The type decides how the row is labelled and what a
 * click does. User and group members are looked up in the app's cached lists first and fetched
 * from the directory only when absent, while the domain itself opens a dialog built locally. Every
 * dialog receives the callback from setCallBack, and a failed fetch shows a not-in-domain dialog.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.GroupDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.MemberNotInDomainDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserDetailsDialog;
import com.google.android.apps.enterprise.cpanel.group.GroupAction;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class MemberObj extends AbstractCpanelListItem {

	/**
	 * The index values follow declaration order, 0 through 3.
	 */
	public enum Role {
		MEMBER(0), MANAGER(1), OWNER(2), UNKNOWN(3);
		private String name = "";
		public int index;

		Role(int index) {
			this.index = index;
		}

		/**
		 * Role names must match exactly, so "OWNER" parses but "owner" or null gives UNKNOWN. The
		 * raw text is stored on UNKNOWN so that getDisplayName can show it.
		 */
		public static Role parseRole(String role) {
			try {
				return Role.valueOf(role);
			} catch (Exception e) {
				Role unknown = UNKNOWN;
				unknown.name = role;
				return Role.UNKNOWN;
			}
		}

		public String getDisplayName() {
			Resources resources = CpanelInjector.getInstance()
					.getCurrentResources();
			// The array order must stay member, manager, owner for the indices below to pick the
			// right label.
			String roleTypes[] = resources.getStringArray(R.array.member_roles);
			switch (this) {
			case MEMBER:
				return roleTypes[0];
			case MANAGER:
				return roleTypes[1];
			case OWNER:
				return roleTypes[2];
			default:
				return name;
			}
		}
	}

	public static enum MemberType {
		/**
		 * CUSTOMER, GROUP and UNKNOWN share the group icon and description; only USER gets the
		 * in-domain user icon.
		 */
		CUSTOMER(R.drawable.ic_memberlist_group, R.string.cd_group_icon), USER(
				R.drawable.ic_memberlist_user_in_domain, R.string.cd_user_icon), GROUP(
				R.drawable.ic_memberlist_group, R.string.cd_group_icon), UNKNOWN(
				R.drawable.ic_memberlist_group, R.string.cd_group_icon),
		;
		public final int iconResId;
		public final int contentDescResId;

		private MemberType(int iconResId, int contentDescResId) {
			this.iconResId = iconResId;
			this.contentDescResId = contentDescResId;
		}

		private static final String DOMAIN_PREFIX = "/hd/domain";

		/**
		 * A member whose id equals the domain, ignoring case, or starts with /hd/domain is the
		 * domain itself. Otherwise the raw type must name a constant exactly. With the domain
		 * acme.test, "ACME.test" gives CUSTOMER, "GROUP" gives GROUP and "EXTERNAL" gives UNKNOWN.
		 */
		static MemberType getMemberType(String domain, String memberId,
				String rawType) {
			if (memberId.equalsIgnoreCase(domain)
					|| memberId.startsWith(DOMAIN_PREFIX)) {
				return CUSTOMER;
			}
			try {
				return MemberType.valueOf(rawType);
			} catch (IllegalArgumentException e) {
				return UNKNOWN;
			}
		}
	}

	public static MemberObj parse(String json) {
		return new MemberObj(parseSafe(json));
	}

	// Keys used to parse common group/member object.
	public static final String GROUP_KEY = "group_key";
	public static final String MEMBER_KEY = "member_key";
	public static final String EMAIL_KEY = "email";
	public static final String ROLE_KEY = "role";
	public static final String TYPE_KEY = "type";
	/**
	 * Handed to every dialog this member opens; it stays null unless setCallBack is called before
	 * a click.
	 */
	private BaseDetailsDialog.CallBack callBack;

	public MemberObj(JSONObject mainData) {
		super(mainData);
	}

	public void setCallBack(BaseDetailsDialog.CallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public String getSortKey() {
		return getEmail();
	}

	@Override
	public String getLookupKey() {
		return getEmail();
	}

	@Override
	public String getTitle() {
		// A domain entry with no email is titled with the stored domain, and a user found in the
		// cached user lists shows the full name. Anything else falls back to the email.
		if (getType() == MemberType.CUSTOMER
				&& Strings.isNullOrEmpty(getEmail())) {
			String domain = (String) Preference.DOMAIN.get();
			return domain;
		} else if (getType().equals(MemberType.USER)) {
			UserObj user = CpanelInjector.getInstance()
					.getUserListAdapterUtil()
					.searchInAdapters(this.getEmail());
			if (user != null) {
				return user.getName().getFullName();
			}
		}
		return this.getEmail();
	}

	@Override
	public String getStatus() {
		Resources resources = CpanelInjector.getInstance()
				.getCurrentResources();
		// Only owners and managers get a status label; members and unknown roles show nothing.
		if (this.getRole() == Role.OWNER) {
			return resources.getString(R.string.role_owner);
		} else if (this.getRole() == Role.MANAGER) {
			return resources.getString(R.string.role_manager);
		}
		return "";
	}

	@Override
	public String getSubtitle() {
		// The subtitle stays blank unless the user is already cached.
		if (getType().equals(MemberType.USER)) {
			UserObj user = CpanelInjector.getInstance()
					.getUserListAdapterUtil()
					.searchInAdapters(this.getEmail());
			if (user != null) {
				return user.getEmail();
			}
		}
		return "";
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public boolean isClickable() {
		// A member object supports onClick. It opens the relevant details
		// dialog.
		return true;
	}

	@Override
	public void onClick(ParentActivity activity) {
		// UNKNOWN matches no branch, so clicking such a member does nothing. The casts below need
		// the activity to be a FragmentActivity, which covers the Context and Activity casts as
		// well.
		MemberType type = getType();
		if (type == MemberType.USER) {
			UserObj user = CpanelInjector.getInstance()
					.getUserListAdapterUtil()
					.searchInAdapters(this.getEmail());
			if (user != null) {
				showUserDetailsDialog(user);
			} else {
				fetchUser(activity);
			}
		} else if (type == MemberType.GROUP) {
			// Groups are looked up by lowercase email, the same key GroupObj uses as its lookup
			// key.
			GroupObj group = (GroupObj) CpanelInjector.getInstance()
					.getGroupListAdapter((Context) activity).get(this.getLookupKey());
			if (group != null) {
				showGroupDetailsDialog(group);
			} else {
				fetchGroup(activity);
			}
		} else if (type == MemberType.CUSTOMER) {
			// Domain group.
			GroupObj group = new DomainGroupObj(
					(FragmentActivity) activity);
			showGroupDetailsDialog(group);
		}
	}

	public String getEmail() {
		return getString(EMAIL_KEY, "").toLowerCase();
	}

	public MemberType getType() {
		// A missing type is read as USER and then checked against the stored domain.
		String rawType = getString(TYPE_KEY, MemberType.USER.name());
		return MemberType.getMemberType((String) Preference.DOMAIN.get(),
				getEmail(), rawType);
	}

	public Role getRole() {
		// A missing role is read as MEMBER.
		String roleString = getString(ROLE_KEY, Role.MEMBER.name());
		return Role.parseRole(roleString);
	}

	void fetchUser(final ParentActivity activity) {
		// Searches by this member's email, the same key used for the cache lookup.
		String queryUrl = UserObj.getUserSearchUrl(this.getEmail());
		final HttpGet newRequest = new HttpGet(queryUrl);
		new UserAction((Activity) activity, newRequest, Action.ActionType.FETCH) {
			@Override
			public void actionSuccessful(UserObj user) {
				showUserDetailsDialog(user);
			}

			@Override
			public void actionFailed(String message) {
				showMemberNotInDomainDialog();
			}
		}.performAction();
	}

	void fetchGroup(final ParentActivity activity) {
		// Follows the same flow as fetchUser, but searches for a group by email.
		String queryUrl = GroupObj.getGroupSearchUrl(this.getEmail());
		final HttpGet newRequest = new HttpGet(queryUrl);
		new GroupAction((Activity) activity, newRequest,
				Action.ActionType.FETCH) {
			@Override
			public void actionSuccessful(GroupObj group) {
				showGroupDetailsDialog(group);
			}

			@Override
			public void actionFailed(String message) {
				showMemberNotInDomainDialog();
			}
		}.performAction();
	}

	private void showMemberNotInDomainDialog() {
		MemberNotInDomainDialog dialog = CpanelInjector.getInstance()
				.createMemberNotInDomainDialog(getEmail(), callBack);
		dialog.initAndShow();
	}

	private void showGroupDetailsDialog(GroupObj group) {
		GroupDetailsDialog dialog = CpanelInjector.getInstance()
				.createGroupDetailsDialog(group, callBack);
		dialog.initAndShow();
	}

	private void showUserDetailsDialog(UserObj user) {
		UserDetailsDialog dialog = CpanelInjector.getInstance()
				.createUserDetailsDialog(user, callBack);
		dialog.initAndShow();
	}
}
