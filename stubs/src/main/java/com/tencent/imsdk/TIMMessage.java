// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMMessage): a message of the in-memory IM
// (see TIMManager): its elements, sender, order, and which user's copy it is.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elems = new ArrayList<>();
    String sender;
    /** The user whose conversation holds this copy, and the other party of that conversation. */
    String owner;
    String peer;
    long seq;

    /** Adds an element; 0 when added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** Whether the user holding this copy sent it. */
    public boolean isSelf() {
        return owner != null && owner.equals(sender);
    }

    /** Deletes this message from its holder's conversation; false when it was not stored. */
    public boolean remove() {
        return TIMManager.getInstance().remove(this);
    }

    TIMMessage copyFor(String newOwner, String newPeer) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.owner = newOwner;
        copy.peer = newPeer;
        copy.seq = seq;
        return copy;
    }
}
