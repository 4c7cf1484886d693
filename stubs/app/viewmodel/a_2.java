// Stand-in for lifecycle-viewmodel's CreationExtras.Empty (lifecycle 2.5+, newer than the pinned
// 2.3.1): the extras with no entry.
package app.viewmodel;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
