/*
 * Declares a service contract for turning raw bytes into a BufferedImage.
 */
package com.dradetor.activitymaster.imagemaster.services;

import java.awt.image.BufferedImage;

/**
 * J is bounded by this interface, so each implementation names its own type.
 */
public interface IImageService<J extends IImageService<J>> {

    BufferedImage toBufferedImage(byte[] bytes);


}
