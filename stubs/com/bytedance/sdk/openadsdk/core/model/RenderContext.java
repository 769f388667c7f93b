// Stand-in for the ad SDK's render context (not available): the template lookup only passes it.
package com.bytedance.sdk.openadsdk.core.model;

public class RenderContext {
}
