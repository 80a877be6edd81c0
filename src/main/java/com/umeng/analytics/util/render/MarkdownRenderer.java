/*
 * Renders a commonmark node tree as indented text, one line per leaf node. A dynamic proxy stands
 * in for every Visitor method, so all node types reach one handler. That handler prints the node
 * through a NodeProcessor, then recurses into its children between brackets. The Indenter and
 * StringBuilder exist only for a single renderWith call, so separate calls share no state.
 */
package com.umeng.analytics.util.render;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.commonmark.node.Node;
import org.commonmark.node.Visitor;

public abstract class MarkdownRenderer {

    private MarkdownRenderer() {
    }

    @CheckResult
    @NonNull
    public static String renderToString(@NonNull Node node) {
        return renderWith(node, null);
    }

    @CheckResult
    @NonNull
    public static String renderWith(@NonNull Node node, @Nullable NodeProcessor customProcessor) {
        // A null processor selects DefaultProcessor, which prints node.toString().
        NodeProcessor processorCopy = customProcessor == null ? new DefaultProcessor() : customProcessor;

        final Indenter indenter = new Indenter();
        final StringBuilder builder = new StringBuilder();
        // Each Visitor method takes one node, which arrives as args[0]. A parent prints its text,
        // " [", each child two spaces deeper, then "]" at its own depth; a leaf prints on one
        // line. So a root A with a single leaf child B renders as "A [\n  B\n]\n".
        Visitor visitor = (Visitor) Proxy.newProxyInstance(Visitor.class.getClassLoader(), new Class[]{Visitor.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Node node = (Node) args[0];
                indenter.appendIndent(builder);
                builder.append(processorCopy.process(node));

                if (node.getFirstChild() != null) {
                    builder.append(" [\n");
                    indenter.indent();
                    visitChildren((Visitor) proxy, node);
                    indenter.outdent();
                    indenter.appendIndent(builder);
                    builder.append("]\n");
                } else {
                    builder.append("\n");
                }
                return null;
            }
        });
        node.accept(visitor);
        return builder.toString();
    }

    /**
     * The next sibling is read before accept, so the loop still reaches it if visiting relinks the
     * current node.
     */
    private static void visitChildren(@NonNull Visitor visitor, @NonNull Node parent) {
        Node node = parent.getFirstChild();
        while (node != null) {
            Node next = node.getNext();
            node.accept(visitor);
            node = next;
        }
    }

    /**
     * Tracks the nesting depth; each level adds two spaces.
     */
    private static class Indenter {
        private int indent;

        void indent() {
            indent++;
        }

        void outdent() {
            indent--;
        }

        void appendIndent(@NonNull StringBuilder builder) {
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
                builder.append(' ');
            }
        }
    }

    private static class DefaultProcessor implements NodeProcessor {
        @Override
        @NonNull
        public String process(@NonNull Node node) {
            return node.toString();
        }
    }

    /**
     * Custom node processor for toString().
     */
    public interface NodeProcessor {
        @NonNull
        String process(@NonNull Node node);
    }
}
