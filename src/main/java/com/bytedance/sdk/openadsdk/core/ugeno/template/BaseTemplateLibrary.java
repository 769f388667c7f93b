/*
 * Finds templates by a single index across the four TemplateLibrary arrays; subclasses do the
 * lookup by render context, number and style.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;

public abstract class BaseTemplateLibrary {

    public abstract String getTemplate(RenderContext renderContext, int num, int styleType);

    /**
     * The num-th template, counting through templateCache, cardTemplates, flexRowTemplates and
     * liveRoomTemplates in that order; null for any other number.
     */
    public String getTemplate(int num) {
        String[][] groups = {TemplateLibrary.templateCache, TemplateLibrary.cardTemplates,
                TemplateLibrary.flexRowTemplates, TemplateLibrary.liveRoomTemplates};
        if (num < 0) {
            return null;
        }
        // Example: with group lengths 3, 2, 4 and 1, num 6 first skips 3 and then 2, leaving 1, so
        // the method returns flexRowTemplates[1].
        for (String[] group : groups) {
            if (num < group.length) {
                return group[num];
            }
            num -= group.length;
        }
        return null;
    }
}
