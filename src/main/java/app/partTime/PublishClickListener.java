/*
 * Forwards every tap on a view to the publish activity it is given at construction.
 */
package app.partTime;

public  final class PublishClickListener implements android.view.View.OnClickListener {


    @java.lang.Override
    public final void onClick(android.view.View view) {
       // The clicked view is ignored, so one instance can serve several views that all mean
       // publish.
       activity.onPublishClick();
    }

    public PublishClickListener(com.zaltavia.module_part_time.Part_Time_Publish_BlogActivity activity) {
        super();
        this.activity = activity;
    }

    public final com.zaltavia.module_part_time.Part_Time_Publish_BlogActivity activity;
}
