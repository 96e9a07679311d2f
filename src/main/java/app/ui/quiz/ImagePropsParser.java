/*
 * Turns an image tag's stored properties into an ImageResult. The result pairs the binding's root
 * node with an image text config (string, state, location, size) and a boolean flag. Sizes and
 * flags left unset get defaults, so a tag with no properties beyond its string still yields a full
 * result.
 */
package app.ui.quiz;

import app.data.QuizFragmentBinding;

import cache.CacheRepository;

import com.bumptech.glide.d_2;

import image.DimensionPair;
import image.ImageResult;
import image.ImageTextConfig;

import location.LocationInfo;

import markdown.PropsParser;

import node.RootNode;

import size.Dimension;

import state.PrimaryState;

public final class ImagePropsParser implements PropsParser {
    public ImagePropsParser() {
    }

    @Override
    public final Object parse(QuizFragmentBinding configuration, CacheRepository props) {
        // The binding supplies the root, primary state and location; the props supply the string,
        // size and flag.
        RootNode rootNode = (RootNode) configuration.root;
        CacheRepository cacheRepository = props;
        String string = (String) d_2.m.get(cacheRepository);
        DimensionPair size = (DimensionPair) cacheRepository.values.get(d_2.o);
        // Without a given size the image takes 100% in both dimensions
        if (size == null) {
            size = new DimensionPair(new Dimension("%", 100.0F), new Dimension("%", 100.0F));
        }
        ImageTextConfig imageTextConfig = new ImageTextConfig(string, (PrimaryState) configuration.primary, (LocationInfo) configuration.location, size);
        Object object = cacheRepository.values.get(d_2.n);
        // A missing flag counts as false, so when values holds no entry the result is new
        // ImageResult(root, config, false).
        Boolean bl = (Boolean) (object != null ? object : Boolean.FALSE);
        return new ImageResult(rootNode, imageTextConfig, bl.booleanValue());
    }
}
