/*
 * Renders a thread as text: its id on the first line, then name, priority and, when there is one,
 * thread group name, as key=value lines that each end in a newline. A null thread yields a single
 * fixed message instead.
 */
package org.acra.collector;

public class m_2 {

    public static String a(Thread broken) {
        final StringBuilder stringBuilder = new StringBuilder();
        if (broken != null) {
            stringBuilder.append(broken.getId());
            stringBuilder.append("\n");
            stringBuilder.append("name=").append(broken.getName()).append("\n");
            stringBuilder.append("priority=").append(broken.getPriority()).append("\n");
            if (broken.getThreadGroup() != null) {
                stringBuilder.append("groupName=").append(broken.getThreadGroup().getName()).append("\n");
            }
        } else {
            stringBuilder.append("No broken thread, this might be a silent exception.");
        }
        return stringBuilder.toString();
    }
}
