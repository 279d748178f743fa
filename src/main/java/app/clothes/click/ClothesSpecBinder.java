/*
 * Builds a bottom dialog for picking one colour, one size and a count. show inflates it and binds
 * this object; bindData fills both choice rows and wires the buttons, and submit hands this binder
 * to ClothesSubmitClick, which reads the public fields.
 */
package app.clothes.click;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavia.module_man_clothes.R;
import com.zaltavia.module_man_clothes.data.ManClothesOrderData;

import java.util.List;

import kotlin.jvm.internal.Ref;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/** The spec dialog of a clothes item: choose a colour, a size and how many, then submit (ClothesSubmitClick). */
public final class ClothesSpecBinder implements Layer.DataBinder {
    public final Context context;
    public final ManClothesOrderData order;
    /**
     * Mutable holders, so the click lambdas and ClothesSubmitClick share one current value; an
     * empty string means nothing has been chosen yet.
     */
    public final Ref.ObjectRef<String> color = new Ref.ObjectRef<>();
    public final Ref.ObjectRef<String> size = new Ref.ObjectRef<>();
    public final Ref.IntRef sum = new Ref.IntRef();
    private final List<String> colors;
    private final List<String> sizes;

    public ClothesSpecBinder(Context context, ManClothesOrderData order, List<String> colors, List<String> sizes) {
        this.context = context;
        this.order = order;
        this.colors = colors;
        this.sizes = sizes;
        color.element = "";
        size.element = "";
        sum.element = 1;
    }

    public static Layer show(Context context, ManClothesOrderData order, List<String> colors, List<String> sizes) {
        DialogLayer layer = AnyLayer.dialog(context).contentView(R.layout.clothes_dialog_spec).gravity(Gravity.BOTTOM);
        layer.bindData(new ClothesSpecBinder(context, order, colors, sizes));
        layer.show();
        return layer;
    }

    @Override
    public void bindData(Layer layer) {
        addChoices(layer.getView(R.id.ll_colors), colors, color);
        addChoices(layer.getView(R.id.ll_sizes), sizes, size);
        TextView sumView = layer.getView(R.id.tv_sum);
        sumView.setText(String.valueOf(sum.element));
        layer.getView(R.id.tv_minus).setOnClickListener(v -> {
            // The count never drops below 1: at 1, minus does nothing.
            if (sum.element > 1) {
                sum.element--;
                sumView.setText(String.valueOf(sum.element));
            }
        });
        layer.getView(R.id.tv_add).setOnClickListener(v -> {
            sum.element++;
            sumView.setText(String.valueOf(sum.element));
        });
        // The submit click gets this binder and the layer, so it sees the choices made so far.
        layer.getView(R.id.tv_submit).setOnClickListener(new ClothesSubmitClick(this, layer));
    }

    /**
     * Adds one text view per value; a tap stores that value in chosen and marks only the tapped
     * view as selected. With colours Red and Blue, tapping Blue sets color to Blue and unselects
     * Red.
     */
    private void addChoices(LinearLayout group, List<String> values, Ref.ObjectRef<String> chosen) {
        for (String value : values) {
            TextView choice = new TextView(context);
            choice.setText(value);
            choice.setPadding(24, 12, 24, 12);
            choice.setOnClickListener(v -> {
                chosen.element = value;
                // Every child is visited, so at most one view in the group stays selected.
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setSelected(group.getChildAt(i) == v);
                }
            });
            group.addView(choice);
        }
    }
}
