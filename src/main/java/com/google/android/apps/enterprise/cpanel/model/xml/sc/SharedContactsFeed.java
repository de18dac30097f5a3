/*
 * Maps one Atom feed page of shared contact entries to and from XML using the Simple XML
 * framework, with the same namespace set as SharedContactEntry. parse and serialize log failures
 * and return null. getEntries and getNextPageUrl give callers the page's entries and the address
 * of the following page.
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

import unnamed.ListUtils;
import unnamed.Log;

/**
 * Feed of shared contact entries.
 */
@Root(name = "feed", strict = false)
@NamespaceList({
  @Namespace(reference = "http://www.w3.org/2005/Atom"),
  @Namespace(reference = "http://a9.com/-/spec/opensearchrss/1.0/", prefix = "openSearch"),
  @Namespace(reference = "http://schemas.google.com/g/2005", prefix = "gd"),
  @Namespace(reference = "http://schemas.google.com/contact/2008", prefix = "gContact"),
  @Namespace(reference = "http://schemas.google.com/gdata/batch", prefix = "batch")})
public class SharedContactsFeed {

  private static final String NEXT_TOKEN = "next";

  // Every element except entry is required, so a feed missing id, startIndex, generator,
  // itemsPerPage, totalResults, author or its links fails to parse, and parse returns null.
  @Element
  public String id;

  @Element
  @Namespace(prefix = "openSearch")
  Integer startIndex;

  @Element
  private String generator;

  @Element
  @Namespace(prefix = "openSearch")
  Integer itemsPerPage;

  @Element
  @Namespace(prefix = "openSearch")
  Integer totalResults;

  @ElementList(entry = "entry", inline = true, required = false, empty = false)
  public List<SharedContactEntry> entry;

  @Element
  public Author author;

  @ElementList(entry = "link", inline = true)
  public List<Link> links;

  /**
   * Parse the shared contacts feed from the xml representation.
   */
  public static SharedContactsFeed parse(String serialized) {
    // Like serialize, this returns null when reading fails, so callers must check the result.
    StringReader reader = new StringReader(serialized);
    Serializer serializer = new Persister();
    try {
      SharedContactsFeed parsedResult = serializer.read(SharedContactsFeed.class, reader);
      return parsedResult;
    } catch (Exception e) {
      Log.e(e.toString());
      return null;
    }
  }

  /**
   * Serialize a shared contacts feed to an xml representation.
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

  public String getNextPageUrl() {
    String nextUrl = "";
    // Scans links in order and returns the href of the first link whose rel contains "next" as a
    // substring; if no link matches, the result is the empty string.
    for (Link link : links) {
      if (link.rel.contains(NEXT_TOKEN)) {
        return link.href;
      }
    }
    return nextUrl;
  }

  public List<SharedContactEntry> getEntries() {
    // entry is null when the page holds no entry elements, because the list is optional, so it is
    // passed through ListUtils.nullToEmpty before being returned.
    return ListUtils.nullToEmpty(entry);
  }
}
