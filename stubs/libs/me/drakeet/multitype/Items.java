// Stand-in for MultiType (me.drakeet:multitype) Items: the adapter's list of items of any class.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
