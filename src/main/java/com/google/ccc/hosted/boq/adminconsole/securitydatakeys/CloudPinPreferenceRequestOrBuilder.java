/*
 * Read interface shared by the request message and its builder; it declares no fields.
 */
package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

public interface CloudPinPreferenceRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
