/*
 * Renders one row of a lazy list. For the scope and index it receives, it reads the ChatEntry at
 * that index from items and compares its sender with the neighbours in allMessages. It then draws
 * a message or a tappable entry through ConversationScreensKt and adds a spacer below. The two
 * stored callbacks and shifted bits of flags are passed on to those drawing functions.
 */
package app.chat.ui;

import app.chat.model.ChatEntry;

import java.util.List;

import kotlin.Unit;

import s.g1_2;

import va.r_2;

import z9.w_2;

public final class MessageListItemContent extends wa.l_2 implements r_2 {
    public final List $allMessages;
    public final int $flags;
    public final List $items;
    public final va.l_2 $onPrimaryAction;
    public final va.l_2 $onSecondaryAction;

    public MessageListItemContent(List items, List allMessages, va.l_2 onPrimaryAction, va.l_2 onSecondaryAction, int flags) {
        super(4);
        this.$items = items;
        this.$allMessages = allMessages;
        this.$onPrimaryAction = onPrimaryAction;
        this.$onSecondaryAction = onSecondaryAction;
        this.$flags = flags;
    }

    @Override
    public final Object u0(Object receiver, Object indexArg, Object composerArg, Object changedArg) {
        t.f_2 lazyItemScope = (t.f_2) receiver;
        int index = ((Number) indexArg).intValue();
        e0.i_2 composer = (e0.i_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        wa.k_2.f(lazyItemScope, "$this$items");
        // When no bit of 14 is set, 4 or 2 is added from composer.G(lazyItemScope). Below, 32 or
        // 16 is added from composer.j(index) in the same way.
        if ((changed & 14) == 0) {
            changed |= composer.G(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.j(index) ? 32 : 16;
        }
        // Drawing is left out only when the masked bits equal 146 and composer.x() is true. For
        // changed 18 (2 plus 16), 18 & 731 is 18, not 146, so the row is drawn.
        if ((changed & 731) != 146 || !composer.x()) {
            ChatEntry entry = (ChatEntry) this.$items.get(index);
            boolean nextSameSender = false;
            // Neighbours are read from allMessages but the entry from items, so both lists must
            // line up at the same index. Index 0 has no previous entry, and the last index of
            // allMessages has no next one, so those flags stay false.
            boolean previousSameSender = index - 1 >= 0 && ((ChatEntry) this.$allMessages.get(index - 1)).fromCurrentUser == entry.fromCurrentUser;
            if (index + 1 <= this.$allMessages.size() - 1 && ((ChatEntry) this.$allMessages.get(index + 1)).fromCurrentUser == entry.fromCurrentUser) {
                nextSameSender = true;
            }
            if (entry instanceof ChatEntry.ChatMessageEntry) {
                composer.f(-630134810);
                // The first argument is true only for the last entry in a run from another sender.
                // For example, if entry 3 is from another user and entry 4 is from the current
                // user, nextSameSender is false, so the argument is true.
                ConversationScreensKt.messageItem(!nextSameSender && !entry.fromCurrentUser, previousSameSender, nextSameSender, (ChatEntry.ChatMessageEntry) entry, this.$onPrimaryAction, this.$onSecondaryAction, composer, ((this.$flags << 3) & 458752) | ((this.$flags << 3) & 57344), 0);
            } else if (entry instanceof ChatEntry.ChatTappableEntry) {
                // Each of the three branches, including the one for other entry types, calls
                // composer.f with its own key. So composer.B() below follows exactly one f call.
                composer.f(-630134346);
                ChatEntry.ChatTappableEntry tappableEntry = (ChatEntry.ChatTappableEntry) entry;
                va.l_2 onSecondaryAction = this.$onSecondaryAction;
                ConversationScreensKt.tappableEntry(tappableEntry, onSecondaryAction, composer, (this.$flags >> 9) & 112);
            } else {
                composer.f(-630134245);
            }
            composer.B();
            // A message followed by another one from the same other sender gets a smaller gap.
            float smallGap = (float) 2;
            float gap = (float) 8;
            // Entries that are not messages always keep the gap of 8, even when the next entry
            // shares their sender.
            if (entry instanceof ChatEntry.ChatMessageEntry) {
                if (nextSameSender && !entry.fromCurrentUser) {
                    gap = smallGap;
                }
            }
            w_2.i(g1_2.d(g1_2.c(q0.f_2.a_2.v), gap), composer, 0);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
