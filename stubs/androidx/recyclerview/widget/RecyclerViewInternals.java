// Stand-in accessor for recyclerview's package-private members that the fragments use (no public
// equivalent): RecyclerView's posted-animator flag and StaggeredGridLayoutManager's gap check.
package androidx.recyclerview.widget;

public final class RecyclerViewInternals {
    private RecyclerViewInternals() {
    }

    public static void setPostedAnimatorRunner(RecyclerView recyclerView, boolean posted) {
        recyclerView.mPostedAnimatorRunner = posted;
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
