/*
 * A vertical LinearLayout of three TextViews built in code and stacked as word line, explanation
 * and derivation. setData fills all three from one WordDetails through format strings and can be
 * called again for another idiom.
 */
package com.zaltavia.game_guess_idiom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltavia.game_guess_idiom.R
import com.zaltavia.game_guess_idiom.data.IdiomResult

/** One idiom explained: the word with its pinyin, its meaning and where it comes from. */
class IdiomDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val word = TextView(context)
    private val explanation = TextView(context)
    private val derivation = TextView(context)

    init {
        orientation = VERTICAL
        // Only the word and explanation views get ids, so only they can be found by id from
        // outside this view.
        word.id = R.id.idiom_word
        explanation.id = R.id.idiom_explanation
        addView(word)
        addView(explanation)
        addView(derivation)
    }

    fun setData(details: IdiomResult.WordDetails) {
        word.text = context.getString(R.string.idiom_word, details.word, details.pinyin)
        explanation.text = context.getString(R.string.idiom_explanation, details.explanation)
        // A null derivation makes let yield null, which clears the text instead of leaving the
        // previous idiom's derivation on screen.
        derivation.text = details.derivation?.let { context.getString(R.string.idiom_derivation, it) }
    }
}
