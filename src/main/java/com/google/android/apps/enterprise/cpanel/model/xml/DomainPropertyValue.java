package com.google.android.apps.enterprise.cpanel.model.xml;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds one domain property read from an XML response. getValue returns the value of the wrapped
 * DomainProperty.
 */
public class DomainPropertyValue {

    private final DomainProperty property;

    protected DomainPropertyValue() {
        property = new DomainProperty();
    }

    private DomainPropertyValue(DomainProperty property) {
        this.property = property;
    }

    public String getValue() {
        return property.getValue();
    }

    /**
     * Returns null when the parser cannot be created or the input cannot be read or parsed, so
     * callers must check the result.
     */
    @Nullable
    public static DomainPropertyValue parse(String inputXmlData) {
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = xmlFactoryObject.newPullParser();
            InputStream is = new ByteArrayInputStream(inputXmlData.getBytes(StandardCharsets.UTF_8));
            xpp.setInput(is, null);
            int event = xpp.getEventType();
            // Collects the "value" attribute of every tag whose name starts with "apps".
            DomainProperty property = new DomainProperty();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.START_TAG:
                        // Only START_TAG events are used, as attributes are read on the start tag,
                        // so each matching element is recorded once. Names are compared as the
                        // parser reports them, with any prefix included.
                        if (name.startsWith("apps")) {
                            property.set(name, xpp.getAttributeValue(null, "value"));
                        }
                        break;
                    default:
                        break;
                }
                event = xpp.next();
            }
            return new DomainPropertyValue(property);
        } catch (XmlPullParserException | IOException e) {
            Log.e("DomainPropertyValue", "something has gone terribly wrong", e);
        }
        return null;
    }

    /**
     * Describes the different editions for a given domain.
     */
    public static final String DOMAIN_EDITION_STANDARD = "standard";
}
