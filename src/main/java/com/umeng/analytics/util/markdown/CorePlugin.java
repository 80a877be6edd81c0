/*
 * Turns commonmark nodes into styled text for a TextView. f installs one visitor per node type on
 * the builder. Most visitors read the output length before visiting a node's children and then
 * pass the node with that start offset to h, so the range from the start offset to the current
 * length is exactly the node's own text. a maps node classes to handler objects, e sets link
 * movement on the view, k passes the view and the produced Spanned to further helpers, and
 * TextProcessors added here see each Text literal with its offset.
 */
package com.umeng.analytics.util.markdown;

import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.umeng.analytics.util.Z2.g;
import com.umeng.analytics.util.Z2.k;
import com.umeng.analytics.util.Z2.m;
import com.umeng.analytics.util.Z2.u;
import com.umeng.analytics.util.Z2.x;
import com.umeng.analytics.util.b3.e;
import com.umeng.analytics.util.b3.f;
import com.umeng.analytics.util.b3.h;
import com.umeng.analytics.util.b3.i;
import com.umeng.analytics.util.c3.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;

public class CorePlugin extends com.umeng.analytics.util.Z2.a {
    /**
     * Runs in insertion order on every Text node; it is empty by default, so text is appended with
     * no extra work.
     */
    private final List<TextProcessor> processors = new ArrayList(0);
    /**
     * When true, e leaves the TextView's movement method alone.
     */
    private boolean linkMovementEnabled;

    @NonNull
    public static Set<Class<? extends Block>> getDefaultBlockTypes() {
        // Builds a new mutable set on each call, so callers can change it without affecting anyone
        // else; it holds seven block classes, and Paragraph is not one of them.
        return new HashSet(Arrays.asList(BlockQuote.class, Heading.class, FencedCodeBlock.class, HtmlBlock.class, ThematicBreak.class, ListBlock.class, IndentedCodeBlock.class));
    }

    @NonNull
    public static CorePlugin create() {
        return new CorePlugin();
    }

    protected CorePlugin() {
    }

    /**
     * Ten node classes are mapped through chained d calls; fenced and indented code blocks share
     * one handler instance.
     */
    public void a(@NonNull k.a builder) {
        com.umeng.analytics.util.b3.b fencedBlockHandler = new com.umeng.analytics.util.b3.b();
        builder.d(StrongEmphasis.class, new h()).d(Emphasis.class, new com.umeng.analytics.util.b3.d()).d(BlockQuote.class, new com.umeng.analytics.util.b3.a()).d(Code.class, new com.umeng.analytics.util.b3.c()).d(FencedCodeBlock.class, fencedBlockHandler).d(IndentedCodeBlock.class, fencedBlockHandler).d(ListItem.class, new com.umeng.analytics.util.b3.g()).d(Heading.class, new e()).d(Link.class, new f()).d(ThematicBreak.class, new i());
    }

    /**
     * Installs LinkMovementMethod only while linkMovementEnabled is false and the view has no
     * movement method, so a method the caller already set is never replaced.
     */
    public void e(@NonNull TextView textView) {
        if (!this.linkMovementEnabled && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Each call adds one node class, seventeen in all; Text is the only visitor that uses instance
     * state, the processors list, and the rest are static.
     */
    public void f(@NonNull m.b builder) {
        registerText(builder);
        registerStrongEmphasis(builder);
        registerEmphasis(builder);
        registerBlockQuote(builder);
        registerCode(builder);
        registerFencedCodeBlock(builder);
        registerIndentedCodeBlock(builder);
        registerImage(builder);
        registerBulletList(builder);
        registerOrderedList(builder);
        registerListItem(builder);
        registerThematicBreak(builder);
        registerHeading(builder);
        registerSoftLineBreak(builder);
        registerHardLineBreak(builder);
        registerParagraph(builder);
        registerLink(builder);
    }

    /**
     * c3.m.a runs only for Spannable results, since it takes a Spannable; other Spanned text goes
     * through j.a alone.
     */
    public void k(@NonNull TextView textView, @NonNull Spanned spanned) {
        j.a(textView, spanned);
        if (spanned instanceof Spannable) {
            com.umeng.analytics.util.c3.m.a((Spannable)spanned, textView);
        }

    }

    @NonNull
    public CorePlugin addSpanProcessor(@NonNull TextProcessor processor) {
        this.processors.add(processor);
        return this;
    }

    @NonNull
    public CorePlugin setLinkMovementEnabled(boolean enabled) {
        this.linkMovementEnabled = enabled;
        return this;
    }

    private void registerText(@NonNull m.b builder) {
        builder.c(Text.class, new m.c<Text>() {
            public void a(@NonNull m visitor, @NonNull Text text) {
                String literal = text.getLiteral();
                // The literal is appended before any processor runs, so the offsets they get point
                // into text that is already present.
                visitor.c().f(literal);
                List<TextProcessor> processors = CorePlugin.this.processors;
                if (!processors.isEmpty()) {
                    // After appending, the literal ends at visitor.length(): a length of 25 with
                    // the literal "hello" (5 chars) gives start 20.
                    int startIndex = visitor.length() - literal.length();
                    Iterator<TextProcessor> iterator = processors.iterator();

                    while(iterator.hasNext()) {
                        TextProcessor processor = iterator.next();
                        processor.process(visitor, literal, startIndex);
                    }
                }

            }
        });
    }

    private static void registerStrongEmphasis(@NonNull m.b builder) {
        builder.c(StrongEmphasis.class, new m.c<StrongEmphasis>() {
            public void a(@NonNull m visitor, @NonNull StrongEmphasis strongEmphasis) {
                // The start offset is read before the children are visited, so the range passed to
                // h covers all nested text, including nested emphasis.
                int length = visitor.length();
                visitor.visitChildren(strongEmphasis);
                visitor.h(strongEmphasis, length);
            }
        });
    }

    private static void registerEmphasis(@NonNull m.b builder) {
        builder.c(Emphasis.class, new m.c<Emphasis>() {
            public void a(@NonNull m visitor, @NonNull Emphasis emphasis) {
                int length = visitor.length();
                visitor.visitChildren(emphasis);
                visitor.h(emphasis, length);
            }
        });
    }

    private static void registerBlockQuote(@NonNull m.b builder) {
        builder.c(BlockQuote.class, new m.c<BlockQuote>() {
            public void a(@NonNull m visitor, @NonNull BlockQuote blockQuote) {
                // f and i bracket the block, and the start offset is read after f, so anything f
                // appends falls outside the node's range.
                visitor.f(blockQuote);
                int length = visitor.length();
                visitor.visitChildren(blockQuote);
                visitor.h(blockQuote, length);
                visitor.i(blockQuote);
            }
        });
    }

    private static void registerCode(@NonNull m.b builder) {
        builder.c(Code.class, new m.c<Code>() {
            public void a(@NonNull m visitor, @NonNull Code code) {
                int length = visitor.length();
                // Inline code gets a non-breaking space on each side, and the start offset comes
                // before the first one, so the range covers both pads; code x adds three
                // characters.
                visitor.c().append('\u00a0').f(code.getLiteral()).append('\u00a0');
                visitor.h(code, length);
            }
        });
    }

    private static void registerFencedCodeBlock(@NonNull m.b builder) {
        builder.c(FencedCodeBlock.class, new m.c<FencedCodeBlock>() {
            public void a(@NonNull m visitor, @NonNull FencedCodeBlock codeBlock) {
                CorePlugin.renderCodeBlock(visitor, codeBlock.getInfo(), codeBlock.getLiteral(), codeBlock);
            }
        });
    }

    private static void registerIndentedCodeBlock(@NonNull m.b builder) {
        builder.c(IndentedCodeBlock.class, new m.c<IndentedCodeBlock>() {
            public void a(@NonNull m visitor, @NonNull IndentedCodeBlock indentedCodeBlock) {
                // Indented blocks have no info string, so null is passed as info.
                CorePlugin.renderCodeBlock(visitor, null, indentedCodeBlock.getLiteral(), indentedCodeBlock);
            }
        });
    }

    private static void registerImage(m.b builder) {
        builder.c(Image.class, new m.c<Image>() {
            public void a(@NonNull m visitor, @NonNull Image image) {
                // When k().f() has no handler for Image, the image produces only its alt-text
                // children.
                x imageHandler = visitor.k().f().b(Image.class);
                if (imageHandler == null) {
                    visitor.visitChildren(image);
                } else {
                    int length = visitor.length();
                    visitor.visitChildren(image);
                    // an image without alt text still needs a character to carry its span
                    if (length == visitor.length()) {
                        visitor.c().append('\ufffc');
                    }

                    g imageRenderState = visitor.k();
                    // True only when the image's direct parent is a Link.
                    boolean inP = image.getParent() instanceof Link;
                    String originalUrl = image.getDestination();
                    // The destination passes through imageRenderState.c().b before it is stored;
                    // the unmodified URL is not stored.
                    String destination = imageRenderState.c().b(originalUrl);
                    u renderProps = visitor.g();
                    com.umeng.analytics.util.d3.g.a.h(renderProps, destination);
                    com.umeng.analytics.util.d3.g.b.h(renderProps, inP);
                    com.umeng.analytics.util.d3.g.c.h(renderProps, null);
                    // The range starts at the length read before the children, so it covers the
                    // alt text or the single object replacement character.
                    visitor.a(length, imageHandler.a(imageRenderState, renderProps));
                }
            }
        });
    }

    private static void registerBulletList(@NonNull m.b builder) {
        // Bullet and ordered lists use separate ListBlockVisitor instances.
        builder.c(BulletList.class, new ListBlockVisitor());
    }

    private static void registerOrderedList(@NonNull m.b builder) {
        builder.c(OrderedList.class, new ListBlockVisitor());
    }

    private static void registerListItem(@NonNull m.b builder) {
        builder.c(ListItem.class, new m.c<ListItem>() {
            public void a(@NonNull m visitor, @NonNull ListItem listItem) {
                int length = visitor.length();
                visitor.visitChildren(listItem);
                Block parent = listItem.getParent();
                if (parent instanceof OrderedList) {
                    OrderedList orderedList = (OrderedList)parent;
                    // The list's start number is advanced after each item, so items of a list
                    // starting at 3 get 3, 4 and 5; the new value is written back into the
                    // OrderedList node itself.
                    int number = orderedList.getStartNumber();
                    MarkdownSpanKeys.listItemTypeKey.h(visitor.g(), MarkdownSpanKeys.ListItemType.ORDERED);
                    MarkdownSpanKeys.orderedListItemNumberKey.h(visitor.g(), number);
                    orderedList.setStartNumber(orderedList.getStartNumber() + 1);
                } else {
                    MarkdownSpanKeys.listItemTypeKey.h(visitor.g(), MarkdownSpanKeys.ListItemType.BULLET);
                    MarkdownSpanKeys.bulletListItemLevelKey.h(visitor.g(), CorePlugin.countListDepth(listItem));
                }

                visitor.h(listItem, length);
                if (visitor.d(listItem)) {
                    visitor.m();
                }

            }
        });
    }

    private static void registerThematicBreak(@NonNull m.b builder) {
        builder.c(ThematicBreak.class, new m.c<ThematicBreak>() {
            public void a(@NonNull m visitor, @NonNull ThematicBreak thematicBreak) {
                visitor.f(thematicBreak);
                int length = visitor.length();
                // The break has no text of its own, so a single non-breaking space is appended to
                // give its range one character.
                visitor.c().append('\u00a0');
                visitor.h(thematicBreak, length);
                visitor.i(thematicBreak);
            }
        });
    }

    private static void registerHeading(@NonNull m.b builder) {
        builder.c(Heading.class, new m.c<Heading>() {
            public void a(@NonNull m visitor, @NonNull Heading heading) {
                visitor.f(heading);
                int length = visitor.length();
                visitor.visitChildren(heading);
                // The level is set after the children are visited and before h receives the node.
                MarkdownSpanKeys.headingLevelKey.h(visitor.g(), heading.getLevel());
                visitor.h(heading, length);
                visitor.i(heading);
            }
        });
    }

    private static void registerSoftLineBreak(@NonNull m.b builder) {
        builder.c(SoftLineBreak.class, new m.c<SoftLineBreak>() {
            public void a(@NonNull m visitor, @NonNull SoftLineBreak softLineBreak) {
                // A soft break becomes one space, joining the two source lines.
                visitor.c().append(' ');
            }
        });
    }

    private static void registerHardLineBreak(@NonNull m.b builder) {
        builder.c(HardLineBreak.class, new m.c<HardLineBreak>() {
            public void a(@NonNull m visitor, @NonNull HardLineBreak lineBreak) {
                visitor.m();
            }
        });
    }

    private static void registerParagraph(@NonNull m.b builder) {
        builder.c(Paragraph.class, new m.c<Paragraph>() {
            public void a(@NonNull m visitor, @NonNull Paragraph paragraph) {
                // Paragraphs in tight lists skip f and i, so tight list items are not separated by
                // whatever those calls add; the flag is also passed on through
                // paragraphIsInTightListKey.
                boolean inTightList = CorePlugin.isTightListItem(paragraph);
                if (!inTightList) {
                    visitor.f(paragraph);
                }

                int length = visitor.length();
                visitor.visitChildren(paragraph);
                MarkdownSpanKeys.paragraphIsInTightListKey.h(visitor.g(), inTightList);
                visitor.h(paragraph, length);
                if (!inTightList) {
                    visitor.i(paragraph);
                }

            }
        });
    }

    private static void registerLink(@NonNull m.b builder) {
        builder.c(Link.class, new m.c<Link>() {
            public void a(@NonNull m visitor, @NonNull Link link) {
                int length = visitor.length();
                visitor.visitChildren(link);
                String destination = link.getDestination();
                // The raw destination is stored; unlike images, no c().b step is applied.
                MarkdownSpanKeys.linkDestinationKey.h(visitor.g(), destination);
                visitor.h(link, length);
            }
        });
    }

    /**
     * Checks the grandparent because a paragraph's parent is the ListItem and the item's parent is
     * the list: Paragraph, then ListItem, then a tight BulletList returns true. A paragraph with
     * no parent, or whose grandparent is not a list, returns false.
     */
    private static boolean isTightListItem(@NonNull Paragraph paragraph) {
        Node parent = paragraph.getParent();
        if (parent != null) {
            Node grandParent = parent.getParent();
            if (grandParent instanceof ListBlock) {
                ListBlock listBlock = (ListBlock)grandParent;
                return listBlock.isTight();
            }
        }

        return false;
    }

    /**
     * Walks every ancestor up to the root, counting only ListItem nodes: a top-level bullet item
     * gets 0, an item nested in another item gets 1, and a node with no parent gets 0.
     */
    private static int countListDepth(@NonNull Node node) {
        int depth = 0;
        Node parentNode;
        if ((parentNode = node.getParent()) != null) {
            while(true) {
                if (parentNode instanceof ListItem) {
                    ++depth;
                }

                parentNode = ((Node)parentNode).getParent();
                if (parentNode == null) {
                    break;
                }
            }
        }

        return depth;
    }

    /**
     * Emits a non-breaking space, a newline, the text returned by k().g().a(info, literal), then
     * calls m and adds a trailing non-breaking space, all inside the range given to h; info is
     * null for indented blocks.
     */
    @VisibleForTesting
    static void renderCodeBlock(@NonNull m visitor, @Nullable String info, @NonNull String literal, @NonNull Node node) {
        visitor.f(node);
        int length = visitor.length();
        visitor.c().append('\u00a0').append('\n').append(visitor.k().g().a(info, literal));
        visitor.m();
        visitor.c().append('\u00a0');
        MarkdownSpanKeys.codeBlockInfoKey.h(visitor.g(), info);
        visitor.h(node, length);
        visitor.i(node);
    }

    /**
     * Called once per Text node after its literal is appended; the literal occupies start to start
     * + text.length() in the visitor's output.
     */
    public interface TextProcessor {
        void process(@NonNull m visitor, @NonNull String text, int start);
    }


}
