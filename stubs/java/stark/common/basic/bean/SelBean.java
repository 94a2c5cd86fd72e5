// Stand-in for the maker's selectable-item bean base (stark.common.basic.bean.SelBean): the app's beans only extend it.
package stark.common.basic.bean;

public class SelBean {
}
