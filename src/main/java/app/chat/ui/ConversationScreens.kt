/*
 * Builds the chat screen in Compose: a top bar with the token balance and a clear action, a
 * scrolling list of chat entries, and a text field that sends either a text or an image request.
 * conversationScreen observes the view model's entries, loading flag and token balance LiveData,
 * appends fixed hint messages to the history and passes everything down. Taps and long presses in
 * the list travel back up through the onToggleSave lambda to the view model. ChatList owns one
 * LazyListState that both the auto-scroll effect and the jump-to-bottom button read and drive.
 * Clearing history only runs after the user confirms a dialog.
 */
package app.chat.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.melvalin.velrero.R
import image.buildImageRequest
import kotlinx.coroutines.launch
import app.chat.model.ChatEntry
import viewmodel.MainActivityViewModel
import kotlin.math.max

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun searchBar(
    modifier: Modifier = Modifier,
    isLoadingState: LiveData<Boolean>,
    onTextSearch: (String) -> Unit,
    onImageSearch: (String) -> Unit,
    initialText: String = "",
    readOnly: Boolean = false,
) {
    // Stays null until the LiveData emits; every check below compares with true, so null counts as
    // not loading.
    val isLoading by isLoadingState.observeAsState()
    // rememberSaveable keeps the typed text across configuration changes; nothing here resets it
    // after a send, so the sent text stays in the field.
    val text = rememberSaveable { mutableStateOf(initialText) }
    // One lambda serves both buttons: true sends the current text as an image request, false as a
    // text request.
    val sendClickedLambda: (Boolean) -> Unit = { isImageSearch ->
        if (isImageSearch) {
            onImageSearch(text.value)
        } else {
            onTextSearch(text.value)
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.primary,
                RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            )
            .padding(25.dp)
    ) {
        // The keyboard's Send action repeats the buttons' non-empty and not-loading guard, and it
        // always sends as text, never as an image.
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = modifier.fillMaxWidth(),
            readOnly = readOnly,
            label = { Text(text = "Message") },
            trailingIcon = {
                Row {
                    // While loading, the spinner replaces both buttons, so nothing can be sent
                    // twice from here.
                    if (isLoading == true) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
                    } else {
                        IconButton(
                            onClick = { sendClickedLambda(false) },
                            enabled = text.value.isNotEmpty() && isLoading != true,
                        ) {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                        }
                        IconButton(
                            onClick = { sendClickedLambda(true) },
                            enabled = text.value.isNotEmpty() && isLoading != true,
                        ) {
                            Icon(imageVector = Icons.Filled.Image, contentDescription = null)
                        }
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = {
                if (text.value.isNotEmpty() && isLoading != true) sendClickedLambda(false)
            }),
            maxLines = 5,
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                focusedContainerColor = MaterialTheme.colorScheme.primary,
                unfocusedContainerColor = MaterialTheme.colorScheme.primary,
                cursorColor = MaterialTheme.colorScheme.onPrimary,
                selectionColors = TextSelectionColors(
                    handleColor = MaterialTheme.colorScheme.onPrimary,
                    backgroundColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                ),
                focusedIndicatorColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                focusedTrailingIconColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedTrailingIconColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                disabledTrailingIconColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                focusedLabelColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedLabelColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
            ),
        )
    }
}

/**
 * Shows the entries bottom-aligned and scrolls to the newest one whenever the entry count changes.
 * A jump-to-bottom button appears once the user scrolls away from the end.
 */
@Composable
fun ChatList(
    listState: LazyListState,
    content: List<ChatEntry>,
    modifier: Modifier = Modifier,
    vibrator: (Context) -> Unit = ChatVibrator,
    onToggleSave: (ChatEntry) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the size alone, so it runs on first composition and whenever entries are added or
    // removed, but not when an entry changes in place.
    LaunchedEffect(content.size) {
        listState.scrollToBottom()
    }
    Box(modifier = modifier.padding(8.dp)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // This empty leading item makes totalItemsCount equal content.size + 1, so each
            // entry's lazy-list index is one more than its index in content.
            item { }
            itemsIndexed(content) { index, entry ->
                if (entry is ChatEntry.ChatMessageEntry) {
                    // Neighbouring messages decide the bubble's corners and the icon
                    val previous = content.getOrNull(index - 1) as? ChatEntry.ChatMessageEntry
                    // Entries that are not messages, and positions past either end, give null,
                    // which counts as a change of author.
                    val next = content.getOrNull(index + 1) as? ChatEntry.ChatMessageEntry
                    // For user, user, bot at indices 0 to 2, index 1 has a user neighbour before
                    // it (not first) and a bot after it (last).
                    val isFirstByAuthor = previous?.fromCurrentUser != entry.fromCurrentUser
                    val isLastByAuthor = next?.fromCurrentUser != entry.fromCurrentUser
                    // The app icon appears only on the last bubble of each run from the same
                    // author.
                    messageItem(
                        showIcon = isLastByAuthor,
                        isFirstByAuthor = isFirstByAuthor,
                        isLastByAuthor = isLastByAuthor,
                        entry = entry,
                        vibrator = vibrator,
                        onToggleSave = onToggleSave,
                    )
                } else if (entry is ChatEntry.ChatTappableEntry) {
                    // Taps reach onToggleSave as a plain ChatEntry, so the caller must handle
                    // ChatTappableEntry as well as ChatMessageEntry.
                    tappableEntry(entry = entry, onTapEntry = onToggleSave)
                }
            }
        }
        // 60dp converted to pixels at the current density; at density 2.75 that is 165 px.
        val threshold = with(LocalDensity.current) { 60.dp.toPx() }
        // derivedStateOf rereads the layout on every scroll but only triggers recomposition when
        // the boolean actually flips.
        val showJumpToBottom by remember {
            derivedStateOf { listState.isScrolledAwayFromBottom(threshold) }
        }
        // Scrolling suspends, so it is launched in the composition's scope rather than called from
        // the click handler directly.
        val scrollToItem: () -> Unit = {
            coroutineScope.launch { listState.scrollToBottom() }
        }
        jumpToBottomButton(
            visible = showJumpToBottom,
            onClicked = scrollToItem,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

// True unless the last item is visible and ends within the threshold of the viewport's end
private fun LazyListState.isScrolledAwayFromBottom(threshold: Float): Boolean {
    // visibleItemsInfo is ordered by index, so the last element is the lowest item currently on
    // screen.
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // If the final item is not visible at all, the list is treated as scrolled away.
    if (lastItem != null && lastItem.index == layoutInfo.totalItemsCount - 1) {
        // With threshold 165, a last item at offset 900 and size 200 gives 935, which is not above
        // an end offset of 1000, so the button stays hidden; at offset 1000 it gives 1035 and the
        // button shows.
        return lastItem.offset + lastItem.size - threshold > layoutInfo.viewportEndOffset
    }
    return true
}

/**
 * Animates the list to its final item; ChatList calls it on every change in entry count and when
 * the jump button is pressed.
 */
suspend fun LazyListState.scrollToBottom() {
    // max keeps the target at 0 instead of -1 when the list is empty.
    val target = max(0, layoutInfo.totalItemsCount - 1)
    // Uses the end of the currently last visible item, so an item at offset 900 with size 200
    // gives 1100 px past the target's start. The list cannot scroll past its end, so an oversized
    // offset simply stops at the bottom.
    val offset = (layoutInfo.visibleItemsInfo.lastOrNull()?.offset ?: 0) +
        (layoutInfo.visibleItemsInfo.lastOrNull()?.size ?: 0)
    animateScrollToItem(target, offset)
}

/**
 * Draws one bubble: user messages black on the end side, others white on the start side with the
 * app icon on the last message of a run. Tap copies entry.content; long press vibrates and toggles
 * saving. Both need entry.isInteractive.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun messageItem(
    showIcon: Boolean = false,
    isFirstByAuthor: Boolean,
    isLastByAuthor: Boolean,
    entry: ChatEntry.ChatMessageEntry,
    vibrator: (Context) -> Unit,
    onToggleSave: (ChatEntry.ChatMessageEntry) -> Unit,
) {
    // Scope for the clipboard write started from the tap handler.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val isUser = entry.fromCurrentUser
    val backgroundColor = if (isUser) Color.Black else Color.White
    val textColor = if (isUser) Color.White else Color.Black
    // Every corner starts at 30dp; bubbles in the middle of a run keep this shape.
    var shape: CornerBasedShape = RoundedCornerShape(30.dp)
    // Image bubbles always keep 30dp corners, whatever their place in a run.
    if (!entry.isImage) {
        // The last bubble of a run of two or more sharpens the bottom corner on its author's side
        // to 5dp.
        if (!isFirstByAuthor && isLastByAuthor) {
            shape = if (!isUser) {
                shape.copy(bottomStart = CornerSize(5.dp))
            } else {
                shape.copy(bottomEnd = CornerSize(5.dp))
            }
        } else if (isFirstByAuthor && isLastByAuthor) {
            // A lone bubble, both first and last, gets 10dp on every corner.
            shape = RoundedCornerShape(10.dp)
        } else if (isFirstByAuthor) {
            // The first bubble of a longer run sharpens the top corner on its author's side to
            // 5dp. For three user messages that gives topEnd 5dp, then all 30dp, then bottomEnd
            // 5dp.
            shape = if (isUser) {
                shape.copy(topEnd = CornerSize(5.dp))
            } else {
                shape.copy(topStart = CornerSize(5.dp))
            }
        }
    }
    // spacedBy with an alignment packs the children toward the end for the user and toward the
    // start for others.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, if (isUser) Alignment.End else Alignment.Start),
    ) {
        // The pin goes before a user bubble and after any other bubble, so it always sits on the
        // side nearer the screen's centre.
        if (isUser) {
            savedPinIndicator(entry)
        } else {
            // The 26dp box is kept even without the icon, so bubbles in a run line up.
            Box(modifier = Modifier.size(26.dp).align(Alignment.Bottom)) {
                if (showIcon) {
                    Icon(
                        painter = painterResource(R.drawable.ic_launcher_foreground),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                            .padding(2.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
        // weight with fill = false lets a long bubble take the remaining width while a short one
        // shrinks to its content.
        Box(modifier = Modifier.weight(1f, fill = false).background(backgroundColor, shape)) {
            // Remembered so press and ripple state survive recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            val longPressed: () -> Unit = {
                vibrator(context)
                onToggleSave(entry)
            }
            // Copies entry.content as plain text labelled "Message"; for an image entry this is
            // the same string that is passed to buildImageRequest.
            val onTapped: () -> Unit = {
                coroutineScope.launch {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Message", entry.content))
                }
            }
            // The same modifier goes on the image, on the error column and on the text, so every
            // variant responds to tap and long press the same way.
            val clickModifier = Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = entry.isInteractive,
                onLongClick = longPressed,
                onClick = onTapped,
            )
            if (entry.isImage) {
                // Both flags are per bubble and are driven only by the onState callback below.
                val isLoading = remember { mutableStateOf(false) }
                val isError = remember { mutableStateOf(false) }
                // Empty or Loading sets the loading flag, Error sets the error flag, and Success
                // clears both.
                AsyncImage(
                    model = buildImageRequest(context, entry.content),
                    contentDescription = "Image",
                    modifier = clickModifier,
                    onState = { state ->
                        isLoading.value = state == AsyncImagePainter.State.Empty ||
                            state is AsyncImagePainter.State.Loading
                        isError.value = state is AsyncImagePainter.State.Error
                    },
                )
                if (isLoading.value) {
                    // Drawn over the image area inside the Box, centred, 300dp with 16dp padding.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(300.dp).padding(16.dp)
                    )
                }
                // The error column also carries clickModifier, so a failed image can still be
                // copied or toggled.
                if (isError.value) {
                    Column(
                        modifier = clickModifier.padding(16.dp).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Error,
                            contentDescription = "Image Failed to load",
                            modifier = Modifier.size(200.dp).align(Alignment.CenterHorizontally),
                        )
                        Text(stringResource(R.string.img_failed_to_load))
                    }
                }
            } else {
                Text(
                    text = AnnotatedString(entry.content),
                    modifier = clickModifier.padding(16.dp),
                    color = textColor,
                )
            }
        }
        if (!isUser) {
            savedPinIndicator(entry)
        }
    }
}

/**
 * Shows the token label as the title; the delete icon only calls onClickClear, and
 * conversationScreen turns that into a confirmation dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBar(
    tokenState: State<Long>,
    onClickClear: () -> Unit,
    onTokenPurchase: () -> Unit,
) {
    TopAppBar(
        title = {
            tokenRemainingLabel(
                tokenState = tokenState,
                modifier = Modifier,
                onTokenPurchase = onTokenPurchase
            )
        },
        actions = {
            IconButton(onClick = { onClickClear() }) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
        ),
    )
}

/**
 * Connects the view model to the top bar, the chat list and the input bar, and shows the
 * clear-history confirmation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun conversationScreen(viewModel: MainActivityViewModel, onClickClear: () -> Unit) {
    // The purchase callbacks cast this to Activity, so the screen must be composed directly in an
    // Activity's content or the cast throws.
    val context = LocalContext.current
    // Null until entriesLiveData emits; treated as an empty history below.
    val vmResponses by viewModel.entriesLiveData.observeAsState()

    val listState = rememberLazyListState()
    // Plain remember, so an open dialog closes after a configuration change.
    val showClearDialog = remember { mutableStateOf(false) }
    // Chat Content
    val savedHints = remember {
        // Built once, with no keys, from three string resources; mapIndexed makes the fourth
        // argument -99, -98 and -97 in turn.
        listOf(
            R.string.long_press_long_hint,
            R.string.token_gift_long_hint,
            R.string.how_to_generate_long_hint
        ).mapIndexed { index, stringRes ->
            ChatEntry.ChatMessageEntry(context.getString(stringRes), false, false, index - 99, false)
        }
    }
    // May be null, so hiding the keyboard after a send is skipped when there is no controller.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column {
        // Chat UI Top Bar
        val tokenBalance = viewModel.tokenBalanceLiveData.observeAsState(0L)
        topBar(
            tokenState = tokenBalance,
            onClickClear = { showClearDialog.value = true },
            onTokenPurchase = { viewModel.purchaseTokens(context as Activity) })
        // The hints always follow the newest history entry and count toward the size key that
        // triggers auto-scroll. A bot message right before them is therefore not last in its run,
        // and the icon moves to the last hint.
        val chatEntries = (vmResponses ?: emptyList()) + savedHints
        // Message entries toggle saving, while a tapped ChatTappableEntry starts a token purchase
        // instead.
        ChatList(
            listState, chatEntries, Modifier.weight(1f),
            onToggleSave = { entry ->
                if (entry is ChatEntry.ChatMessageEntry) {
                    viewModel.toggleSave(entry)
                } else if (entry is ChatEntry.ChatTappableEntry) {
                    viewModel.purchaseTokens(context as Activity)
                }
            }
        )
        // Prompt UI Search Bar
        searchBar(
            modifier = Modifier,
            isLoadingState = viewModel.loadingLiveData,
            onTextSearch = { text ->
                viewModel.sendChatRequest(text)
                keyboardController?.hide()
            },
            onImageSearch = { text ->
                viewModel.sendImageRequest(text)
                keyboardController?.hide()
            },
            initialText = ""
        )
    }

    // Drawn outside the Column as its own window; confirming closes the dialog before running
    // onClickClear.
    if (showClearDialog.value) {
        AlertDialog(
            onDismissRequest = { showClearDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearDialog.value = false
                    onClickClear()
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showClearDialog.value = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            text = { Text(text = stringResource(R.string.dialog_clearHistory_confirmation)) }
        )
    }
}

/**
 * Animates the button's vertical offset between -32dp and 32dp. The button exists only while the
 * offset is above zero, so it vanishes partway through hiding and appears once the offset passes
 * zero while showing.
 */
@Composable
fun jumpToBottomButton(
    visible: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val transition = updateTransition(
        targetState = if (visible) Visibility.VISIBLE else Visibility.GONE,
        label = "JumpToBottom visibility animation"
    )
    val bottomOffset by transition.animateDp(label = "JumpToBottom offset animation") {
        if (it == Visibility.GONE) (-32).dp else 32.dp
    }
    // The offset is negated, so a positive value lifts the button up from the bottom edge of the
    // list.
    if (bottomOffset > 0.dp) {
        ExtendedFloatingActionButton(
            text = { Text(text = "Jump to bottom") },
            icon = { Icon(imageVector = Icons.Filled.ArrowDownward, contentDescription = null) },
            onClick = onClicked,
            modifier = modifier.offset(x = 0.dp, y = -bottomOffset).height(36.dp),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * Always reserves 28dp so bubbles keep their place; the pin is drawn only when entry.id is
 * non-null.
 */
@Composable
fun savedPinIndicator(
    entry: ChatEntry.ChatMessageEntry,
) {
    val description = "Saved item"
    Box(modifier = Modifier.size(28.dp).padding(4.dp)) {
        if (entry.id != null) {
            Icon(
                imageVector = Icons.Filled.PushPin,
                contentDescription = description,
                modifier = Modifier.fillMaxSize(),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * The button passes its entry up as a plain ChatEntry, which conversationScreen maps to a token
 * purchase.
 */
@Composable
fun tappableEntry(entry: ChatEntry.ChatTappableEntry, onTapEntry: (ChatEntry) -> Unit) {
    val onClick = { onTapEntry(entry) }
    Box(modifier = Modifier.padding(horizontal = 26.dp)) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.buttonElevation(),
        ) {
            Text(text = stringResource(R.string.token_purchase_title))
        }
    }
}

/**
 * Shows the token count followed by the tokens-remaining text, plus a purchase button.
 */
@Composable
fun tokenRemainingLabel(
    tokenState: State<Long>,
    modifier: Modifier,
    onTokenPurchase: () -> Unit,
) {
    val tokenCount by tokenState
    // Zero and negative counts are both shown in the error colour.
    val isZero = tokenCount <= 0
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
    ) {
        val tokenColor = if (isZero) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onPrimary

        // Only the number and its trailing space are coloured, so a count of 5 reads "5 " in the
        // token colour followed by the unstyled resource string.
        val clickableTokenText = buildAnnotatedString {
            withStyle(SpanStyle(color = tokenColor)) {
                append("$tokenCount ")
            }
            append(stringResource(R.string.tokens_remaining))
        }

        Text(
            text = clickableTokenText,
            modifier = Modifier.align(Alignment.CenterVertically),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Button(
            onClick = onTokenPurchase,
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black),
            content = { Text(text = stringResource(R.string.token_purchase_title)) }
        )
    }
}
