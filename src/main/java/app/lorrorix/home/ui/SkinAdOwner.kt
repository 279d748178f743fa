package app.lorrorix.home.ui

/** What the double-card ad listener reaches the skin home through. */
class SkinAdOwner(val owner: SkinDoubleCardClick)
