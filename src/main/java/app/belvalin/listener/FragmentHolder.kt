package app.belvalin.listener

import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment

/** The meal screen, for the dialog listener that reports its selected meal. */
class FragmentHolder(val fragment: EatSubsidyFragment)
