package app.lazyview

/**
 * Loads the image at path into the task's image view and sets up the clip from the seek bar
 * (ClipImageLoader's body, which never suspends).
 */
fun ClipProgressTask.loadClip(path: String) {
    ClipImageLoader(this, path, null).invokeSuspend(Unit)
}
