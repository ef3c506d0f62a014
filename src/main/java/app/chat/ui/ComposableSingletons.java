/*
 * Holds one l0.a_2 for each of the twelve lambda singletons in this package. Each is made once, at
 * class load, by l0.b_2.c from a fixed int key, the lambda's INSTANCE and false. Callers read
 * these static fields, so every use shares the same wrapper instead of building a new one. Each
 * key appears only once here, and no two fields wrap the same lambda.
 */
package app.chat.ui;

public final class ComposableSingletons {
    public static final l0.a_2 yesButton = l0.b_2.c(-1840760781, YesButtonLambda.INSTANCE, false);
    public static final l0.a_2 noButton = l0.b_2.c(-1454898379, NoButtonLambda.INSTANCE, false);
    public static final l0.a_2 clearUnpinnedDialog = l0.b_2.c(-823947077, ClearUnpinnedDialogLambda.INSTANCE, false);
    public static final l0.a_2 generateHint = l0.b_2.c(-1837933302, GenerateHintLambda.INSTANCE, false);
    public static final l0.a_2 sendTextIcon = l0.b_2.c(-1169249422, SendTextIconLambda.INSTANCE, false);
    public static final l0.a_2 requestImageIcon = l0.b_2.c(1596272425, RequestImageIconLambda.INSTANCE, false);
    public static final l0.a_2 welcomeItem = l0.b_2.c(658442023, WelcomeItemLambda.INSTANCE, false);
    public static final l0.a_2 jumpToBottom = l0.b_2.c(1001504791, JumpToBottomLambda.INSTANCE, false);
    public static final l0.a_2 arrowDownwardIcon = l0.b_2.c(1173918872, ArrowDownwardIconLambda.INSTANCE, false);
    public static final l0.a_2 getMoreTokensButton = l0.b_2.c(-518145875, GetMoreTokensButtonLambda.INSTANCE, false);
    public static final l0.a_2 deleteIcon = l0.b_2.c(1574264611, DeleteIconLambda.INSTANCE, false);
    public static final l0.a_2 getMoreButton = l0.b_2.c(67948245, GetMoreButtonLambda.INSTANCE, false);
}
