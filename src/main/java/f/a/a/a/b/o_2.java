package f.a.a.a.b;

/**
 * Ignores the progress and does not interpolate between keyframes.
 */
public  class o_2 extends g_2<f.a.a.c.b_2> {


    public o_2(java.util.List<f.a.a.g.a_2<f.a.a.c.b_2>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns keyframe.d unchanged for every keyframeProgress value.
     */
    @java.lang.Override
    public f.a.a.c.b_2 a(f.a.a.g.a_2<f.a.a.c.b_2> keyframe, float keyframeProgress) {
        return keyframe.d;
    }
}
