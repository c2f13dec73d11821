package app.animation

import focus.FocusSearch
import focus.FocusTarget
import kotlin.jvm.internal.Lambda
import prefetch.PrefetchDefaults
import prefetch.PrefetchRequest
import prefetch.PrefetchScope
import snapshot.SnapshotControl

class ItemCollector : Lambda<Any?>, Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as PrefetchScope
                val non_force = SnapshotControl.current()
                val snapshot = non_force?.readObserver()
                // Reads the current snapshot without registering state reads, so building requests
                // here does not subscribe the caller to changes.
                SnapshotControl.restore(non_force, SnapshotControl.enterNonObservable(non_force), snapshot)

                // Queues requests for two consecutive items, index and index plus one; nothing is
                // queued while the subcomposer is null.
                for (offset in 0 until 2) {
                    val i = index + offset
                    val nonEmptyExpected = PrefetchDefaults.constraints
                    val itemContentFactory = scope.state.subcomposer
                    val state = scope.state.metrics

                    if (itemContentFactory != null) {
                        scope.requests.add(
                            PrefetchRequest(
                                itemContentFactory,
                                i,
                                nonEmptyExpected,
                                state
                            )
                        )
                    }
                }

                return Unit
            }
            1 -> {
                // A null search result is reported as false rather than null.
                return FocusSearch.search(input as FocusTarget, index) ?: false
            }
            else -> {
                return FocusSearch.search(input as FocusTarget, index) ?: false
            }
        }
    }

    @JvmField val kind: Int
    @JvmField val index: Int

    /**
     * The view model argument is not stored; this constructor always yields kind 0.
     */
    public constructor(
        vm: ViewModel?,
        index: Int
    ): super(1) {
        kind = 0
        this.index = index
    }

    /**
     * Kinds 1 and above run the same focus search.
     */
    public constructor(
        index: Int,
        kind: Int
    ): super(1) {
        this.kind = kind
        this.index = index
    }

}
