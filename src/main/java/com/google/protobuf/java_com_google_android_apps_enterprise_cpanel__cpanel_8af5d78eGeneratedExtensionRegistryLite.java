/*
 * Resolves protobuf-lite extensions for this program from a fixed table: given a message type's
 * default instance and an extension field number, findLiteExtensionByNumber returns the matching
 * GeneratedExtension or null. The lookup is a two-level switch. The outer level matches the
 * runtime class name of the containing type against the CONTAINING_TYPE constants, and the inner
 * level matches the field number. Instances come only from the nested Loader, because the
 * constructor is private, and getUnmodifiable hands back that same instance. The only fields are
 * the constant class-name strings, so each lookup depends on nothing but its two arguments and
 * static extension fields declared in other classes.
 */
package com.google.protobuf;

import com.google.analytics.config.protoverifier.proto.RulesProto;
import com.google.analytics.containertag.proto.Debug;
import com.google.analytics.containertag.proto.Serving;
import com.google.android.libraries.performance.primes.ApplicationPropertiesOuterClass;
import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshot;
import com.google.api.ErrorFormatProto;
import com.google.apps.framework.data.CachingAnnotations;
import com.google.apps.framework.data.proto.ClientInfo;
import com.google.apps.framework.data.proto.DataErrorPayload;
import com.google.apps.framework.data.proto.ErrorMetadata;
import com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments;
import com.google.apps.framework.response.proto.ArbitraryResponse;
import com.google.apps.framework.response.proto.ErrorInfo;
import com.google.apps.jspb.Jspb;
import com.google.apps.jspb.Restricted;
import com.google.assistant.api.annotations.VersionAnnotations;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserResponse;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesRequest;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesResponse;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse;
import com.google.common.logging.VisualElementLite;
import com.google.common.logging.proto2api.ClickTrackingCgi;
import com.google.common.logging.proto2api.Eventid;
import com.google.devtools.protoshop.external.ParsingOptionsProto;
import com.google.experiments.mobile.base.ApplicationPropertiesProto;
import com.google.frameworks.client.data.DataAnnotation;
import com.google.freebase.TopicTable;
import com.google.geostore.base.proto.Openinghours;
import com.google.geostore.base.proto.Priceinfo;
import com.google.geostore.base.proto.Trustsignals;
import com.google.geostore.base.proto.proto2api.Address;
import com.google.geostore.base.proto.proto2api.Datetime;
import com.google.geostore.base.proto.proto2api.Existence;
import com.google.geostore.base.proto.proto2api.Feature;
import com.google.geostore.base.proto.proto2api.Featureid;
import com.google.geostore.base.proto.proto2api.Featureidlist;
import com.google.geostore.base.proto.proto2api.Featurelist;
import com.google.geostore.base.proto.proto2api.Fieldmetadata;
import com.google.geostore.base.proto.proto2api.Knowledgegraphreference;
import com.google.geostore.base.proto.proto2api.Name;
import com.google.geostore.base.proto.proto2api.Point;
import com.google.geostore.base.proto.proto2api.Polygon;
import com.google.geostore.base.proto.proto2api.Pricerange;
import com.google.geostore.base.proto.proto2api.Rect;
import com.google.geostore.base.proto.proto2api.Sourceinfo;
import com.google.geostore.base.proto.proto2api.Telephone;
import com.google.geostore.base.proto.proto2api.Timeschedule;
import com.google.geostore.base.proto.proto2api.Url;
import com.google.geostore.base.proto.proto2api.Urllist;
import com.google.geostore.base.proto.proto2api.User;
import com.google.geostore.ontology.proto.proto2api.Rawgconceptinstancecontainer;
import com.google.knowledge.graph.protomesh.Protomesh;
import com.google.location.country.proto2api.Telephonenumber;
import com.google.net.loadshedding.QoS;
import com.google.net.util.proto2api.Status;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.google.protobuf.nano.NanoDescriptor;
import com.google.protos.android.privacy.AndroidPrivacyAnnotations;
import com.google.protos.china.policy.ChinaAnnotations;
import com.google.protos.clearcut.Routing;
import com.google.protos.datapol.SemanticAnnotations;
import com.google.protos.experiments.heterodyne.ApplicationProperties;
import com.google.protos.go_annotation.GoAnnotation;
import com.google.protos.kg_schema.fmt.Options;
import com.google.protos.knowledge_graph.TripleOuterClass;
import com.google.protos.logs.TagOptionsProtos;
import com.google.protos.logs_proto.LogsAnnotations;
import com.google.protos.proto2.js_proto.FieldAnnotations;
import com.google.protos.protobuf.contrib.j2cl.options.JsEnum;
import com.google.protos.security.panoptikeys.Panoptikeys;
import com.google.protos.security.panoptikeys.crypto_key_classes.CryptoKeyClassesBinding;
import com.google.protos.security.panoptikeys.crypto_key_params.CryptoKeyParams;
import com.google.storage.googlesql.TypeAnnotationProto;
import com.google.storage.googlesql.WireFormatAnnotationProto;
import com.google.storage.graph.bfg.proto.BfgData;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics;

/**
 * Overrides the extension lookup of ExtensionRegistryLite without calling the superclass version.
 * Lookups through this method therefore come only from the switch below, and never from entries
 * added to the base registry with add. The class is final, so that behaviour cannot be replaced by
 * a further subclass.
 */
final class java_com_google_android_apps_enterprise_cpanel__cpanel_8af5d78eGeneratedExtensionRegistryLite extends ExtensionRegistryLite {
  /**
   * Each string must equal Class.getName() of its containing message class exactly, with $ between
   * an outer class and its nested class. If a containing class is renamed or moved, it no longer
   * matches, and every lookup for it falls through to null. The values are static final literals
   * because a switch on String accepts only constant expressions as case labels. Matching by name
   * also means the containing classes are never referenced directly here.
   */
  private static final String CONTAINING_TYPE_0 = "com.google.protobuf.DescriptorProtos$FieldOptions";
  private static final String CONTAINING_TYPE_1 = "com.google.protobuf.DescriptorProtos$MessageOptions";
  private static final String CONTAINING_TYPE_2 = "com.google.protobuf.DescriptorProtos$FileOptions";
  /**
   * Unlike the DescriptorProtos option classes around it, this is a top-level class name with no
   * $. Its block below keys each message type's messageSetExtension by number.
   */
  private static final String CONTAINING_TYPE_3 = "com.google.protos.proto2.bridge.MessageSet";
  private static final String CONTAINING_TYPE_4 = "com.google.protobuf.DescriptorProtos$EnumOptions";
  private static final String CONTAINING_TYPE_5 = "com.google.protobuf.DescriptorProtos$OneofOptions";
  private static final String CONTAINING_TYPE_6 = "com.google.protobuf.DescriptorProtos$EnumValueOptions";
  /**
   * From here on, the containing types are ordinary message classes rather than DescriptorProtos
   * option classes. Several of them, such as TypeSystem$Value, are not imported at all, because
   * only the name string is needed to match them.
   */
  private static final String CONTAINING_TYPE_7 = "com.google.knowledge.graph.protomesh.Protomesh$StagingProto";
  private static final String CONTAINING_TYPE_8 = "com.google.analytics.midtier.proto.containertag.TypeSystem$Value";
  private static final String CONTAINING_TYPE_9 = "com.google.experiments.mobile.base.ApplicationProperties";
  private static final String CONTAINING_TYPE_10 = "com.google.common.logging.VisualElementLite$VisualElementLiteProto";
  private static final String CONTAINING_TYPE_11 = "com.google.android.libraries.performance.primes.transmitter.MetricSnapshot";
  /**
   * Constants 12 and 13 pair a mutate request with its response, and 16 and 17 pair a data request
   * with its response. The switches for each pair reuse the same field numbers on both sides.
   */
  private static final String CONTAINING_TYPE_12 = "com.google.apps.framework.data.proto.MutateDataRequest";
  private static final String CONTAINING_TYPE_13 = "com.google.apps.framework.data.proto.MutateDataResponse";
  private static final String CONTAINING_TYPE_14 = "com.google.apps.framework.data.proto.DataError";
  private static final String CONTAINING_TYPE_15 = "com.google.protobuf.DescriptorProtos$MethodOptions";
  private static final String CONTAINING_TYPE_16 = "com.google.apps.framework.data.proto.DataRequest";
  private static final String CONTAINING_TYPE_17 = "com.google.apps.framework.data.proto.DataResponse";

  /**
   * Private, so the only way to create an instance is from code inside this class, namely
   * Loader.getInstance. It passes true to the boolean constructor of ExtensionRegistryLite rather
   * than using the no-argument one. Nothing in this class registers extensions afterwards, so the
   * switch is the whole table.
   */
  private java_com_google_android_apps_enterprise_cpanel__cpanel_8af5d78eGeneratedExtensionRegistryLite() {
    super(true);
  }

  /**
   * Returns this object itself rather than a separate read-only view. Every answer comes from the
   * switch, and no member of this class changes after construction, so a caller that asks for an
   * unmodifiable registry gets identical lookups either way.
   */
  public ExtensionRegistryLite getUnmodifiable() {
    return this;
  }

  /**
   * Both switch levels must match for a non-null result. The outer switch selects the containing
   * type by class name, and the inner switch selects the extension by field number. A miss at
   * either level reaches the single return of null at the end. The casts are unchecked because
   * each static field is declared with its own containing type. They line up only because the
   * outer case has already matched that type's class name.
   */
  @SuppressWarnings("unchecked")
  public <CT extends com.google.protobuf.MessageLite> GeneratedExtension<CT, ?> findLiteExtensionByNumber(
      final CT containingTypeDefaultInstance,
      final int fieldNumber) {

    // getClass().getName() writes nested classes with $. For example, an instance of
    // DescriptorProtos.FieldOptions gives com.google.protobuf.DescriptorProtos$FieldOptions and
    // selects CONTAINING_TYPE_0. A null argument throws NullPointerException here. An instance of
    // a subclass reports its own name, so it matches no case and gets null.
    final String tmpContainingTypeName = containingTypeDefaultInstance.getClass().getName();
    
    // A String switch compares the hash code first and then calls equals, so matching is exact and
    // case-sensitive. The order of the cases has no effect on which one is taken.
    switch (tmpContainingTypeName) {
      // Extensions attached to field definitions. Field numbers are unique only within one
      // containing type: 17701 here returns Restricted.encoding, while the same 17701 under
      // CONTAINING_TYPE_1 returns Jspb.messageId.
      case CONTAINING_TYPE_0: {
        switch (fieldNumber) {
          case 17701: {
              return (GeneratedExtension<CT, ?>) Restricted.encoding;
          }
          case 17702: {
              return (GeneratedExtension<CT, ?>) Jspb.ignore;
          }
          case 17703: {
              return (GeneratedExtension<CT, ?>) Jspb.jstype;
          }
          case 17705: {
              return (GeneratedExtension<CT, ?>) Jspb.useBrokenJavaUnsignedSerializationBehavior;
          }
          case 17706: {
              return (GeneratedExtension<CT, ?>) Jspb.allowBrokenJavaUnsignedDeserializationBehavior;
          }
          case 1331432: {
              return (GeneratedExtension<CT, ?>) Fieldmetadata.metadataForTagId;
          }
          case 7114386: {
              return (GeneratedExtension<CT, ?>) Panoptikeys.encryptionFormats;
          }
          case 7519436: {
              return (GeneratedExtension<CT, ?>) CryptoKeyClassesBinding.boundCryptoKeyClasses;
          }
          case 18178315: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.skipForJsProto;
          }
          case 18426606: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.useNumberInJs;
          }
          case 18427003: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.lazyParse;
          }
          case 18427004: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.jsExtension;
          }
          case 18427006: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.writableExtension;
          }
          case 21596320: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.notLoggedInSawmill;
          }
          case 21623477: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.tempLogsOnly;
          }
          case 21713708: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.idType;
          }
          case 23459630: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.isPrivateLog;
          }
          case 26652850: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.isEncrypted;
          }
          case 27021333: {
              return (GeneratedExtension<CT, ?>) Featureid.crawlFeatureId;
          }
          case 28140453: {
              return (GeneratedExtension<CT, ?>) RulesProto.rules;
          }
          case 28140454: {
              return (GeneratedExtension<CT, ?>) RulesProto.mutationRules;
          }
          case 34597257: {
              return (GeneratedExtension<CT, ?>) Featureid.strongReference;
          }
          case 40075780: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.semanticType;
          }
          case 40093572: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.fieldDetails;
          }
          case 40221563: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.dataFormat;
          }
          case 40223876: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.retention;
          }
          case 40270992: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.qualifier;
          }
          case 49779519: {
              return (GeneratedExtension<CT, ?>) TypeAnnotationProto.useDefaults;
          }
          case 49796453: {
              return (GeneratedExtension<CT, ?>) TypeAnnotationProto.type;
          }
          case 53697879: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.maxRecursionDepth;
          }
          case 56871503: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.sawmillFilterOverrideApprovedByLogsAccess;
          }
          case 61530914: {
              return (GeneratedExtension<CT, ?>) ChinaAnnotations.serializedData;
          }
          case 61533623: {
              return (GeneratedExtension<CT, ?>) ChinaAnnotations.restricted;
          }
          case 62897319: {
              return (GeneratedExtension<CT, ?>) TypeAnnotationProto.encoding;
          }
          // 68120272 appears under five option types, and each returns a different Protomesh
          // extension: field here, message for MessageOptions, file for FileOptions, enumeration
          // for EnumOptions and enumerationValue for EnumValueOptions.
          case 68120272: {
              return (GeneratedExtension<CT, ?>) Protomesh.field;
          }
          case 68711883: {
              return (GeneratedExtension<CT, ?>) TypeAnnotationProto.format;
          }
          case 69646961: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.locationQualifier;
          }
          case 69661525: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.structFieldName;
          }
          // 70816948 likewise recurs across option types: binaryField here, binaryMessage for
          // messages, binaryMode for files and binaryEnum for enums, all from FieldAnnotations.
          case 70816948: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.binaryField;
          }
          case 81429090: {
              return (GeneratedExtension<CT, ?>) Featureid.hasBackReference;
          }
          case 85682708: {
              return (GeneratedExtension<CT, ?>) Routing.RoutingDestinationConfig.notOverridablePerEventCode;
          }
          case 102879280: {
              return (GeneratedExtension<CT, ?>) ApplicationProperties.ignoreForApplicationProperties;
          }
          case 116793149: {
              return (GeneratedExtension<CT, ?>) TagOptionsProtos.tagging;
          }
          case 125798095: {
              return (GeneratedExtension<CT, ?>) CachingAnnotations.traversable;
          }
          case 134096400: {
              return (GeneratedExtension<CT, ?>) VersionAnnotations.versionRange;
          }
          case 141473177: {
              return (GeneratedExtension<CT, ?>) VersionAnnotations.versionRangeList;
          }
          case 163760138: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.isRawProto;
          }
          case 179701954: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.generateAs;
          }
          case 209473639: {
              return (GeneratedExtension<CT, ?>) User.UserProto.encryptionKeyNameField;
          }
          case 224917477: {
              return (GeneratedExtension<CT, ?>) ParsingOptionsProto.parsingOptions;
          }
          case 238270952: {
              return (GeneratedExtension<CT, ?>) AndroidPrivacyAnnotations.collectionBasis;
          }
          case 251314410: {
              return (GeneratedExtension<CT, ?>) DataAnnotation.key;
          }
          case 304711012: {
              return (GeneratedExtension<CT, ?>) Options.fieldOpts;
          }
          case 313857734: {
              return (GeneratedExtension<CT, ?>) User.UserProto.keystoreConfigIdField;
          }
          case 331216899: {
              // Written with its full package because the short name Options is imported for
              // com.google.protos.kg_schema.fmt.Options, which this same block returns for
              // 304711012.
              return (GeneratedExtension<CT, ?>) com.google.protos.footprints_indexing.Options.protoFieldUnsafeToModify;
          }
          case 337961191: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.isHiddenColumn;
          }
          case 343589823: {
              return (GeneratedExtension<CT, ?>) CryptoKeyParams.cryptoKeyParam;
          }
          case 354422641: {
              return (GeneratedExtension<CT, ?>) ApplicationPropertiesProto.isAccountProperties;
          }
        }
        // Leaves the outer switch for the shared return of null. This is reached for any
        // field-option number without a case above, such as 17704, which falls between the 17703
        // and 17705 cases.
        break;
      }
      // Extensions attached to message definitions. Several numbers repeat those of the
      // field-option block and return the msg-prefixed counterparts: 21596320, 21623477 and
      // 21713708 give msgNotLoggedInSawmill, msgTempLogsOnly and msgIdType from LogsAnnotations.
      case CONTAINING_TYPE_1: {
        switch (fieldNumber) {
          case 17701: {
              return (GeneratedExtension<CT, ?>) Jspb.messageId;
          }
          case 21467048: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.msgDetails;
          }
          case 21596320: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.msgNotLoggedInSawmill;
          }
          case 21623477: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.msgTempLogsOnly;
          }
          case 21713708: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.msgIdType;
          }
          case 26652850: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.fieldEncryptionKeyName;
          }
          case 37383685: {
              return (GeneratedExtension<CT, ?>) GoAnnotation.trackFieldUse;
          }
          case 38142873: {
              // Written with its full package for the same reason as in the field-option block:
              // the imported short name Options refers to the kg_schema.fmt class.
              return (GeneratedExtension<CT, ?>) com.google.geostore.base.proto.proto2api.Options.fieldIdOptions;
          }
          case 41149386: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.msgSemanticType;
          }
          case 41551199: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.msgQualifier;
          }
          case 41744383: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.msgDetails;
          }
          case 41909987: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.msgRetention;
          }
          case 49659010: {
              return (GeneratedExtension<CT, ?>) TypeAnnotationProto.useFieldDefaults;
          }
          case 49727810: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.isStruct;
          }
          case 49730018: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.isWrapper;
          }
          case 60205129: {
              return (GeneratedExtension<CT, ?>) ErrorInfo.extraErrorMetadata;
          }
          case 68120272: {
              return (GeneratedExtension<CT, ?>) Protomesh.message;
          }
          case 69646961: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.msgLocationQualifier;
          }
          case 70816948: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.binaryMessage;
          }
          case 78050980: {
              return (GeneratedExtension<CT, ?>) Jspb.generateXid;
          }
          case 79365461: {
              return (GeneratedExtension<CT, ?>) ErrorFormatProto.customError;
          }
          case 86830980: {
              return (GeneratedExtension<CT, ?>) WireFormatAnnotationProto.tableType;
          }
          case 126228498: {
              return (GeneratedExtension<CT, ?>) CachingAnnotations.timeToLiveSec;
          }
          case 126344408: {
              return (GeneratedExtension<CT, ?>) CachingAnnotations.requiresMiddleware;
          }
          case 134096400: {
              return (GeneratedExtension<CT, ?>) VersionAnnotations.latestVersion;
          }
          case 147618788: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.legacyOneof;
          }
          case 149418587: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.messageAsLite;
          }
          case 185706300: {
              return (GeneratedExtension<CT, ?>) VersionAnnotations.versionLog;
          }
          case 190288050: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.messageUnmungedFileDescriptorName;
          }
          case 255041413: {
              return (GeneratedExtension<CT, ?>) DataAnnotation.injectable;
          }
          case 271193650: {
              return (GeneratedExtension<CT, ?>) AndroidPrivacyAnnotations.msgCollectionBasis;
          }
          case 289671734: {
              return (GeneratedExtension<CT, ?>) DataAnnotation.usedAsExtensionInEes;
          }
          case 304711012: {
              return (GeneratedExtension<CT, ?>) Options.msgOpts;
          }
          case 346203047: {
              return (GeneratedExtension<CT, ?>) DataAnnotation.embeddable;
          }
        }
        // Ends the message-option block; an unmatched number falls to the final return of null.
        break;
      }
      // Extensions attached to whole proto file definitions. Here 21596320 appears a third time,
      // now returning fileNotUsedForLoggingExceptEnums.
      case CONTAINING_TYPE_2: {
        switch (fieldNumber) {
          case 17702: {
              return (GeneratedExtension<CT, ?>) Jspb.jsNamespace;
          }
          case 21596320: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.fileNotUsedForLoggingExceptEnums;
          }
          case 28993747: {
              return (GeneratedExtension<CT, ?>) LogsAnnotations.fileVettedForLogsAnnotations;
          }
          case 43601160: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.fileVettedForDatapolAnnotations;
          }
          case 68120272: {
              return (GeneratedExtension<CT, ?>) Protomesh.file;
          }
          case 70816948: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.binaryMode;
          }
          case 71304954: {
              return (GeneratedExtension<CT, ?>) SemanticAnnotations.fileVettingStatus;
          }
          case 85483359: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.binaryPackageSuffix;
          }
          case 155465253: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.munger;
          }
          case 157245250: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.encodedMungee;
          }
          case 180648220: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.fileAsLite;
          }
          case 233647217: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.exportMode;
          }
          case 236896118: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.javascriptPackage;
          }
          case 241630747: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.jsonPackageSuffix;
          }
          case 242071289: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.jspbPackageSuffix;
          }
          case 288987817: {
              return (GeneratedExtension<CT, ?>) GoAnnotation.trackMessageFieldUse;
          }
        }
        // Ends the file-option block; unmatched numbers return null.
        break;
      }
      // Each number in this block returns one message type's messageSetExtension, so a MessageSet
      // item is resolved by its number alone. The cases are not in numeric order, and an int
      // switch matches by value, so the order has no effect. The only constraint is that no number
      // appears twice, because duplicate case labels do not compile.
      case CONTAINING_TYPE_3: {
        switch (fieldNumber) {
          case 1205891: {
              return (GeneratedExtension<CT, ?>) Feature.FeatureProto.messageSetExtension;
          }
          case 1244700: {
              return (GeneratedExtension<CT, ?>) Featurelist.FeatureListProto.messageSetExtension;
          }
          // 10071 is the smallest number in this block yet is listed third; as with every case
          // here, its position makes no difference to matching.
          case 10071: {
              return (GeneratedExtension<CT, ?>) Status.StatusProto.messageSetExtension;
          }
          case 1321489: {
              return (GeneratedExtension<CT, ?>) Existence.ExistenceProto.messageSetExtension;
          }
          case 13258261: {
              return (GeneratedExtension<CT, ?>) Featureid.FeatureIdProto.messageSetExtension;
          }
          case 16709385: {
              return (GeneratedExtension<CT, ?>) Featureidlist.FeatureIdListProto.messageSetExtension;
          }
          case 26764887: {
              return (GeneratedExtension<CT, ?>) Rect.RectProto.messageSetExtension;
          }
          case 5464057: {
              return (GeneratedExtension<CT, ?>) Polygon.PolygonProto.messageSetExtension;
          }
          case 12208774: {
              return (GeneratedExtension<CT, ?>) Address.AddressProto.messageSetExtension;
          }
          case 15872052: {
              return (GeneratedExtension<CT, ?>) ClickTrackingCgi.ClickTrackingCGI.messageSetExtension;
          }
          case 4156379: {
              return (GeneratedExtension<CT, ?>) Eventid.EventIdMessage.messageSetExtension;
          }
          case 308676116: {
              return (GeneratedExtension<CT, ?>) Name.NameProto.messageSetExtension;
          }
          case 20497290: {
              return (GeneratedExtension<CT, ?>) Rawgconceptinstancecontainer.RawGConceptInstanceContainerProto.messageSetExtension;
          }
          case 50242228: {
              return (GeneratedExtension<CT, ?>) ErrorMetadata.messageSetExtension;
          }
          case 15256124: {
              return (GeneratedExtension<CT, ?>) Timeschedule.TimeScheduleProto.messageSetExtension;
          }
          case 157211294: {
              return (GeneratedExtension<CT, ?>) Knowledgegraphreference.KnowledgeGraphReferenceProto.messageSetExtension;
          }
          case 14827556: {
              return (GeneratedExtension<CT, ?>) Point.PointProto.messageSetExtension;
          }
          case 43918061: {
              return (GeneratedExtension<CT, ?>) BfgData.Triple.messageSetExtension;
          }
          case 45632928: {
              return (GeneratedExtension<CT, ?>) BfgData.TripleSet.messageSetExtension;
          }
          case 49520153: {
              return (GeneratedExtension<CT, ?>) Priceinfo.PriceInfoProto.messageSetExtension;
          }
          case 15000834: {
              return (GeneratedExtension<CT, ?>) Pricerange.PriceRangeProto.messageSetExtension;
          }
          case 115225276: {
              return (GeneratedExtension<CT, ?>) TopicTable.PropertyValue.messageSetExtension;
          }
          case 17018692: {
              return (GeneratedExtension<CT, ?>) TopicTable.Topic.messageSetExtension;
          }
          case 18502900: {
              return (GeneratedExtension<CT, ?>) Sourceinfo.SourceInfoProto.messageSetExtension;
          }
          case 24882046: {
              return (GeneratedExtension<CT, ?>) Trustsignals.TrustSignalsProto.messageSetExtension;
          }
          case 12773310: {
              return (GeneratedExtension<CT, ?>) Telephone.TelephoneProto.messageSetExtension;
          }
          case 3546500: {
              return (GeneratedExtension<CT, ?>) Telephonenumber.TelephoneNumber.messageSetExtension;
          }
          case 48185015: {
              return (GeneratedExtension<CT, ?>) ArbitraryResponse.messageSetExtension;
          }
          case 113286343: {
              return (GeneratedExtension<CT, ?>) EncryptedSelectedExperiments.messageSetExtension;
          }
          case 23880165: {
              return (GeneratedExtension<CT, ?>) Url.UrlProto.messageSetExtension;
          }
          case 14251185: {
              return (GeneratedExtension<CT, ?>) Urllist.UrlListProto.messageSetExtension;
          }
          case 15303159: {
              return (GeneratedExtension<CT, ?>) Datetime.DateTimeProto.messageSetExtension;
          }
          case 98510069: {
              return (GeneratedExtension<CT, ?>) Openinghours.OpeningHoursProto.messageSetExtension;
          }
          case 66321687: {
              return (GeneratedExtension<CT, ?>) ClientAnalytics.ClientInfo.messageSetExtension;
          }
          case 75852567: {
              return (GeneratedExtension<CT, ?>) TripleOuterClass.Triple.messageSetExtension;
          }
          case 75852568: {
              return (GeneratedExtension<CT, ?>) TripleOuterClass.TripleSet.messageSetExtension;
          }
          case 152421126: {
              // This entry and the next return extensions not named messageSetExtension, but they
              // are looked up against MessageSet by number in the same way.
              return (GeneratedExtension<CT, ?>) ClientInfo.clientInfo;
          }
          case 106627163: {
              return (GeneratedExtension<CT, ?>) DataErrorPayload.dataErrorPayloadExtension;
          }
        }
        // Ends the MessageSet block; an unknown number gets null rather than an exception.
        break;
      }
      // Extensions attached to enum definitions. 68120272 and 70816948 reappear here with their
      // enum-specific targets.
      case CONTAINING_TYPE_4: {
        switch (fieldNumber) {
          case 13371: {
              return (GeneratedExtension<CT, ?>) JsEnum.generateJsEnum;
          }
          case 68120272: {
              return (GeneratedExtension<CT, ?>) Protomesh.enumeration;
          }
          case 70816948: {
              return (GeneratedExtension<CT, ?>) FieldAnnotations.binaryEnum;
          }
          case 149419467: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.enumAsLite;
          }
          case 163526403: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.legacyEnum;
          }
          case 190295313: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.enumUnmungedFileDescriptorName;
          }
        }
        break;
      }
      // Only one extension is listed for oneof definitions; every other number falls through to
      // null.
      case CONTAINING_TYPE_5: {
        switch (fieldNumber) {
          case 13372: {
              return (GeneratedExtension<CT, ?>) JsEnum.generateJsCaseEnum;
          }
        }
        break;
      }
      // Extensions attached to enum value definitions. 68120272 sits between larger numbers, which
      // is harmless because the switch matches by value.
      case CONTAINING_TYPE_6: {
        switch (fieldNumber) {
          case 65484269: {
              return (GeneratedExtension<CT, ?>) Routing.routeEvent;
          }
          case 102556457: {
              return (GeneratedExtension<CT, ?>) QoS.mappedCriticality;
          }
          case 68120272: {
              return (GeneratedExtension<CT, ?>) Protomesh.enumerationValue;
          }
          case 162702653: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.watermarkCompliant;
          }
          case 163486533: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.emeritus;
          }
          case 179096040: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.whitelisted;
          }
          case 170261731: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.unmungedDepsCompliant;
          }
          case 350454980: {
              return (GeneratedExtension<CT, ?>) BfgData.accessRequirementCategory;
          }
        }
        break;
      }
      // The containing type is a class nested in Protomesh, and the only number answered for it is
      // 10000, which returns the extension held by Protomesh.Text.
      case CONTAINING_TYPE_7: {
        switch (fieldNumber) {
          case 10000: {
              return (GeneratedExtension<CT, ?>) Protomesh.Text.textExtension;
          }
        }
        break;
      }
      // The two extensions come from different imported classes, Serving and Debug, and extend the
      // same containing type. That type is matched by name only, so it needs no import.
      case CONTAINING_TYPE_8: {
        switch (fieldNumber) {
          case 101: {
              return (GeneratedExtension<CT, ?>) Serving.ServingValue.ext;
          }
          case 47497405: {
              return (GeneratedExtension<CT, ?>) Debug.MacroEvaluationInfo.macro;
          }
        }
        break;
      }
      // The containing type is an ApplicationProperties class in
      // com.google.experiments.mobile.base. The two extensions below come from two further classes
      // with ApplicationProperties in their names.
      case CONTAINING_TYPE_9: {
        switch (fieldNumber) {
          case 424545627: {
              // Fully qualified because the short name ApplicationProperties is already imported
              // for the heterodyne class, which the field-option block returns for 102879280.
              return (GeneratedExtension<CT, ?>) com.google.android.gms.feedback.ApplicationProperties.appProperties;
          }
          case 333549761: {
              // Reached through ApplicationPropertiesOuterClass, which avoids another clash with
              // the imported short name ApplicationProperties.
              return (GeneratedExtension<CT, ?>) ApplicationPropertiesOuterClass.ApplicationProperties.appProperties;
          }
        }
        break;
      }
      // 330 is listed before 260; as elsewhere, the order of cases does not matter.
      case CONTAINING_TYPE_10: {
        switch (fieldNumber) {
          case 330: {
              return (GeneratedExtension<CT, ?>) VisualElementLite.IdentifierBaseExtension.identifierBase;
          }
          case 260: {
              return (GeneratedExtension<CT, ?>) VisualElementLite.MidExtension.mid;
          }
        }
        break;
      }
      // A single extension for this metrics snapshot type; any other number returns null.
      case CONTAINING_TYPE_11: {
        switch (fieldNumber) {
          case 334728578: {
              return (GeneratedExtension<CT, ?>) ClearcutMetricSnapshot.clearcutMetricSnapshot;
          }
        }
        break;
      }
      // The mutate request and response blocks share numbers. 127406515 returns the
      // transfer-and-delete request here, its response under MutateDataResponse and its error
      // under DataError. 122505843 pairs the set-cloud-pin request and response the same way.
      case CONTAINING_TYPE_12: {
        switch (fieldNumber) {
          case 127406515: {
              return (GeneratedExtension<CT, ?>) TransferAndDeleteUserRequest.transferAndDeleteUserRequest;
          }
          case 122505843: {
              return (GeneratedExtension<CT, ?>) SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest;
          }
        }
        break;
      }
      case CONTAINING_TYPE_13: {
        switch (fieldNumber) {
          case 127406515: {
              return (GeneratedExtension<CT, ?>) TransferAndDeleteUserResponse.transferAndDeleteUserResponse;
          }
          case 122505843: {
              return (GeneratedExtension<CT, ?>) SetCloudPinPreferenceResponse.setCloudPinPreferenceResponse;
          }
        }
        break;
      }
      // Only the transfer-and-delete number has an error extension; 122505843 has none, so it
      // returns null for DataError.
      case CONTAINING_TYPE_14: {
        switch (fieldNumber) {
          case 127406515: {
              return (GeneratedExtension<CT, ?>) TransferAndDeleteUserError.transferAndDeleteUserError;
          }
        }
        break;
      }
      // Extensions attached to service method definitions.
      case CONTAINING_TYPE_15: {
        switch (fieldNumber) {
          case 211030419: {
              return (GeneratedExtension<CT, ?>) NanoDescriptor.methodAsLite;
          }
          case 363266140: {
              return (GeneratedExtension<CT, ?>) DataAnnotation.registerMiddleware;
          }
        }
        break;
      }
      // 120411180, 122132992 and 162216779 each return a request extension here and the matching
      // response extension under DataResponse. Keeping the numbers aligned is what lets one number
      // identify both halves of a call.
      case CONTAINING_TYPE_16: {
        switch (fieldNumber) {
          case 120411180: {
              return (GeneratedExtension<CT, ?>) ListPrivilegesRequest.listPrivilegesRequest;
          }
          case 122132992: {
              return (GeneratedExtension<CT, ?>) CloudPinPreferenceRequest.cloudPinPreferenceRequest;
          }
          case 162216779: {
              return (GeneratedExtension<CT, ?>) GetChangePasswordLinkRequest.getChangePasswordLinkRequest;
          }
        }
        break;
      }
      // Mirrors the DataRequest block number for number, returning the response-side extension for
      // each.
      case CONTAINING_TYPE_17: {
        switch (fieldNumber) {
          case 120411180: {
              return (GeneratedExtension<CT, ?>) ListPrivilegesResponse.listPrivilegesResponse;
          }
          case 122132992: {
              return (GeneratedExtension<CT, ?>) CloudPinPreferenceResponse.cloudPinPreferenceResponse;
          }
          case 162216779: {
              return (GeneratedExtension<CT, ?>) GetChangePasswordLinkResponse.getChangePasswordLinkResponse;
          }
        }
        break;
      }
    }
    // The single exit for every miss: a containing class whose name matches no constant, or a
    // known type with no case for fieldNumber. Callers receive null rather than an exception.
    return null;
  }

  /**
   * Nested, so it can call the private constructor, which no class outside this one can reach.
   * Extending GeneratedExtensionRegistryLoader gives the protobuf runtime a way to obtain this
   * registry through getInstance.
   */
  static public class Loader extends GeneratedExtensionRegistryLoader {
    @Override
    final protected ExtensionRegistryLite getInstance() {
      // Builds a new registry on every call. The class keeps no per-instance lookup data, so any
      // two instances answer every lookup the same way.
      return new java_com_google_android_apps_enterprise_cpanel__cpanel_8af5d78eGeneratedExtensionRegistryLite();
    }
  }
}
