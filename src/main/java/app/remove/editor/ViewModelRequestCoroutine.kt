package app.remove.editor

class ViewModelRequestCoroutine(
    private val viewModel: RestorationViewModel,
    private val key: String,
    private val options: String
) {

    suspend fun run(): Any? {
        val apiChannel = viewModel.apiChannel
        // Returns whatever the channel returns, passing null as the third argument.
        return apiChannel.request(key, options, null)
    }
}
