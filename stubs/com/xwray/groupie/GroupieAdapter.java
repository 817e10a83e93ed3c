// Stand-in for Groupie's GroupieAdapter (com.xwray.groupie): the GroupAdapter with plain view holders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
