package com.google.apps.tiktok.conformance.lint.checks

/**
 * Annotations for marking code as "allowed to violate a TikTokLint check".
 *
 * <p>A quick guide to choosing the appropriate annotation, if any:
 *
 * <ul>
 *   <li>If you *are* going to violate the specified lint check, then you *must* use the annotation,
 *       and it *must* include an explanatory comment that indicates alternatives to your approach
 *       that you investigated, and explains why you have chosen to violate the lint check anyway.
 *   <li>If you *are not* going to violate the specified lint check, then do not use the annotation.
 *       Instead, get your code to conform!
 * </ul>
 *
 * <h3>TikTokLint rules</h3>
 *
 * Use the matching annotation for your TikTokLint violation exceptions.
 *
 * <ul>
 *   <li>For exception to {@code static_field}, use {@code @StaticField}
 *   <li>For exception to {@code global_type_qualifier}, use {@code @UnqualifiedGlobalTypeBinding}
 *   <li>For exception to {@code room_build_database}, use {@code @RoomBuildDatabase}
 *   <li>For exception to {@code dagger_provides_account_id}, use {@code @DaggerProvidesAccountId}
 *   <li>For exception to {@code async_client_interceptor}, use {@code @AsyncClientInterceptorScope}
 *   <li>For exception to {@code insecure_dependencies_web_view_jsinterface}, use
 *       {@code @JavascriptInterface}
 *   <li>For exception to {@code post_ui}, use {@code @UiThreadExecutor}
 *   <li>For exception to {@code account_leak}, use {@code @AccountLeak}
 *   <li>For exception to {@code creating_account_scoped_fragments}, use
 *       {@code @AccountScopedFragmentCreation}
 * </ul>
 *
 * <h3>Implementation Note</h3>
 *
 * <p>The inner annotations must be used, not the outer object.
 */
object SuppressTikTokLint {
  /** Directory holding the lint metadata files that the suppression keys point to. */
  const val PREFIX =
    "//java/com/google/apps/tiktok/testing/codeinspection/metadata/"

  /** File name ending shared by all lint metadata files. */
  const val SUFFIX = "_metadata.textproto"

  /** Suppresses the static_field lint check. */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
  @TikTokLintSuppression(
    violationKey = PREFIX + "static_field" + SUFFIX)
  /**
   * BINARY retention keeps this annotation in compiled class files but hides it from runtime
   * reflection, so it serves tools that read compiled output. The key is built only from const
   * vals, keeping it a compile-time constant as annotation arguments require; it resolves to
   * PREFIX followed by "static_field_metadata.textproto".
   */
  annotation class StaticField

  /** Suppresses the global_type_qualifier lint check. */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
  @TikTokLintSuppression(
    violationKey = PREFIX + "global_type_qualifier" + SUFFIX)
  /**
   * The class name differs from the check name; only the violationKey string ties this annotation
   * to global_type_qualifier.
   */
  annotation class UnqualifiedGlobalTypeBinding

  /**
   * Suppresses the dagger_provides_account_id lint check.
   *
   * <p>{@code @DaggerProvidesAccountId} is typically only for {@code Provides} methods.
   */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
  @TikTokLintSuppression(
    violationKey = PREFIX + "dagger_provides_account_id" + SUFFIX)
  annotation class DaggerProvidesAccountId

  /** Suppresses the room_build_database lint check. */
  @Retention(AnnotationRetention.BINARY)
  @Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD)
  @TikTokLintSuppression(
    violationKey = PREFIX + "room_build_database" + SUFFIX)
  /**
   * Also allowed on constructors and fields, unlike most annotations here, so a single member can
   * be exempted without marking its whole class.
   */
  annotation class RoomBuildDatabase

  /** Suppresses the async_client_interceptor lint check. */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
  @TikTokLintSuppression(
    violationKey = PREFIX + "async_client_interceptor" + SUFFIX)
  annotation class AsyncClientInterceptorScope

  /** Mark our PostUi executor for PostUi lint. */
  @Retention(AnnotationRetention.BINARY)
  @Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER)
  @TikTokLintSuppression(
    violationKey = PREFIX + "post_ui" + SUFFIX)
  /**
   * The only annotation here that may target VALUE_PARAMETER, so a single executor parameter can
   * be marked directly.
   */
  annotation class UiThreadExecutor

  /** Suppresses the account_leak lint check. */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
  @TikTokLintSuppression(
    violationKey = PREFIX + "account_leak" + SUFFIX)
  annotation class AccountLeak

  /** Suppresses "Creating fragments that are account scoped should include the @AccountScope". */
  @Retention(AnnotationRetention.BINARY)
  @Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
  )
  @TikTokLintSuppression(
    violationKey = PREFIX + "creating_account_scoped_fragments" + SUFFIX)
  /**
   * The key text must keep matching the check's metadata file name, since the key, not this class
   * name, names the check.
   */
  annotation class AccountScopedFragmentCreation

  /**
   * Suppresses the insecure_dependencies_web_view_jsinterface lint check.
   */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
  @TikTokLintSuppression(
    violationKey = PREFIX + "insecure_dependencies_web_view_jsinterface" + SUFFIX)
  /**
   * Shares its simple name with android.webkit.JavascriptInterface, so the import decides which of
   * the two annotations applies.
   */
  annotation class JavascriptInterface
}
