// Stand-in for the maker's blank-row item provider (stark.common.basic.adaptermutil.StkEmptyProvider): like StkSingleSpanProvider, but the blank fills the whole grid row.
package stark.common.basic.adaptermutil;

public class StkEmptyProvider<T> extends StkSingleSpanProvider<T> {

    public StkEmptyProvider(int heightDp) {
        super(heightDp);
    }
}
