// Stand-in for the camera kit's cartoon filter (com.stark.camera.kit.filter.customfilter.CartoonFilter): a CameraView shader that posterizes the preview and inks its edges.
package com.stark.camera.kit.filter.customfilter;

import com.otaliastudios.cameraview.filter.BaseFilter;

import filter.GpuFilter;

public class CartoonFilter extends GpuFilter {

    public CartoonFilter() {
        super(new Toon());
    }

    public static class Toon extends BaseFilter {

        @Override
        public String getFragmentShader() {
            return "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "const vec3 W = vec3(0.299, 0.587, 0.114);\n"
                    + "void main() {\n"
                    + "  vec4 c = texture2D(sTexture, vTextureCoord);\n"
                    + "  float l = dot(c.rgb, W);\n"
                    + "  float dx = abs(l - dot(texture2D(sTexture, vTextureCoord + vec2(0.002, 0.0)).rgb, W));\n"
                    + "  float dy = abs(l - dot(texture2D(sTexture, vTextureCoord + vec2(0.0, 0.002)).rgb, W));\n"
                    + "  float ink = 1.0 - step(0.1, dx + dy);\n"
                    + "  gl_FragColor = vec4(floor(c.rgb * 5.0 + 0.5) / 5.0 * ink, c.a);\n"
                    + "}\n";
        }
    }
}
