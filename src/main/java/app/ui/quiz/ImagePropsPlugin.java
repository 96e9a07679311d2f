/*
 * Registers ImagePropsParser as the parser for ImageTag nodes in the given props.
 */
package app.ui.quiz;

import cache.CacheRepository;

import markdown.PluginBase;

import markup.ImageTag;

public final class ImagePropsPlugin
extends PluginBase {
    @Override
    public final void register(CacheRepository props) {
        props.put(ImageTag.class, new ImagePropsParser());
    }
}
