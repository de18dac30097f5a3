/*
 * Maps one Atom entry for a shared contact to and from XML using the Simple XML framework. parse
 * and serialize each build a new Persister; when reading or writing fails they log the error and
 * return null. makeCopy chains the two to produce a deep copy.
 */
package com.google.android.apps.enterprise.cpanel.model.xml.sc;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.annotation.Nullable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import unnamed.Log;

/**
 * XML entry of a shared contact.
 */
@Root(name = "entry", strict = false)
@NamespaceList({
  @Namespace(reference = "http://www.w3.org/2005/Atom"),
  @Namespace(reference = "http://a9.com/-/spec/opensearchrss/1.0/", prefix = "openSearch"),
  @Namespace(reference = "http://schemas.google.com/g/2005", prefix = "gd"),
  @Namespace(reference = "http://schemas.google.com/contact/2008", prefix = "gContact"),
  @Namespace(reference = "http://schemas.google.com/gdata/batch", prefix = "batch")})
public class SharedContactEntry {

  // The root is read non-strictly, so elements with no matching field are skipped instead of
  // failing the parse.
  @Element(required = false)
  public String id;

  // title is the only element declared as required, so an entry without a title fails to parse and
  // parse returns null.
  @Element
  public String title;

  // Optional lists stay null when the XML has no matching elements, so callers of getOrganizations
  // can receive null rather than an empty list.
  @ElementList(entry = "email", inline = true, empty = false, required = false)
  public List<EmailInfo> emails;

  @ElementList(entry = "phoneNumber", inline = true, empty = false, required = false)
  public List<PhoneNumber> phones;

  @ElementList(entry = "postalAddress", inline = true, empty = false, required = false)
  public List<PostalAddress> addresses;

  @ElementList(empty = false, inline = true, required = false)
  public List<OrganizationInfo> organizations;

  @Element(required = false)
  public Category category;

  @Element(required = false)
  public Content content;

  @ElementList(entry = "link", inline = true, empty = false, required = false)
  public List<Link> links;

  @Element(required = false)
  public String updated;

  public SharedContactEntry makeCopy() {
    // The copy is rebuilt from the XML text, so it shares no objects with this entry and holds
    // only what serialization writes.
    String requestXml = serialize();
    SharedContactEntry copyContact = parse(requestXml);
    return copyContact;
  }

  public List<OrganizationInfo> getOrganizations() {
    return organizations;
  }

  /**
   * Parse a shared contact entry from its serialized XML representation.
   */
  @Nullable
  public static SharedContactEntry parse(String serialized) {
    StringReader reader = new StringReader(serialized);
    Serializer serializer = new Persister();
    try {
      SharedContactEntry parsedResult = serializer.read(SharedContactEntry.class, reader);
      return parsedResult;
    } catch (Exception e) {
      // Only the exception text is logged; the caller just sees null.
      Log.e(e.toString());
      return null;
    }
  }

  /**
   * Serialize shared contact entry to its XML representation.
   */
  @Nullable
  public String serialize() {
    StringWriter writer = new StringWriter();
    Serializer serializer = new Persister();
    try {
      serializer.write(this, writer);
      return writer.getBuffer().toString();
    } catch (Exception e) {
      Log.e(e.toString());
      return null;
    }
  }
}
