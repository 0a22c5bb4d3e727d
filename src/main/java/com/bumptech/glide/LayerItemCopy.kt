package com.bumptech.glide

import editor.menu.LayerItem

/** copy(isLocked, isShow) of a layer item (d_2.O, the copy of any kind of layer item). */
fun LayerItem.O(isLocked: Boolean = this.isLocked, isShow: Boolean = this.isShow): LayerItem =
    d_2.O(this, isLocked, isShow, null, null, null, 28)
