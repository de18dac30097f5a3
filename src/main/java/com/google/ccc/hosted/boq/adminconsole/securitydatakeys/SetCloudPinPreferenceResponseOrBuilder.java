/*
 * Read-side interface shared by the field-less response message and its builder, adding no
 * accessors.
 */
package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

public interface SetCloudPinPreferenceResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
