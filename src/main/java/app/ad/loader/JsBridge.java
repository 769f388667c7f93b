package app.ad.loader;

/**
 * Bound as "android" in the customer-service page. The page calls nothing on it in this build.
 */
public final class JsBridge {
}
