// Stand-in for the luwei recycler adapter (com.luwei.recyclerview.adapter) Items: the adapter's
// list of items of any class.
package com.luwei.recyclerview.adapter.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
