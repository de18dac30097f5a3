// Stands in for the generated read view of the first commit's Privilege message, which the first
// commit lacks: the getters that Privilege and Privilege.Builder implement.
package com.google.ccc.hosted.boq.adminconsole.rolesdatakeys;

import com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared read view of {@link Privilege} and its builder; has methods distinguish unset fields from
 * default values.
 */
public interface PrivilegeOrBuilder extends MessageLiteOrBuilder {

  boolean hasPrivilegeName();

  String getPrivilegeName();

  ByteString getPrivilegeNameBytes();

  boolean hasServiceId();

  long getServiceId();

  List<Privilege> getChildPrivilegesList();

  int getChildPrivilegesCount();

  Privilege getChildPrivileges(int index);

  boolean hasIsOuScopable();

  boolean getIsOuScopable();

  List<Scope> getScopeList();

  int getScopeCount();

  Scope getScope(int index);

  boolean hasDisplayPrivilegeName();

  String getDisplayPrivilegeName();

  ByteString getDisplayPrivilegeNameBytes();

  boolean hasDisplayServiceName();

  String getDisplayServiceName();

  ByteString getDisplayServiceNameBytes();

  boolean hasPrivilegeDescription();

  String getPrivilegeDescription();

  ByteString getPrivilegeDescriptionBytes();

  boolean hasIsAssigned();

  boolean getIsAssigned();

  boolean hasIsDelegatable();

  boolean getIsDelegatable();

  boolean hasIsSelectable();

  boolean getIsSelectable();

  boolean hasIsExplicitCpanelPrivilege();

  boolean getIsExplicitCpanelPrivilege();
}
