/*
 * Maps a MessageHost to its argument list size, through one shared instance.
 */
package app.metadata

import protobuf.MessageHost

class ArgumentCountFunction : Function1<MessageHost, Int> {
    override fun invoke(p1: MessageHost): Int {
        return p1.argumentList.size
    }

    companion object {
        val instance = ArgumentCountFunction()
    }
}
