/* Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer.SVGAVideoEntity): holds no frames. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
