package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import lj.g_2;
import lj.i_2;
import lj.n_2;

/**
 * Utility to trace component initialization.
 *
 * <p>This works by wrapping the component's initializer with {@link TraceSection#beginSection} and
 * {@link TraceSection#endSection}.
 */
public class TracedComponentRegistrar implements n_2 {
  /**
   * The section ends in finally, so a throwing initializer still closes its trace section and
   * begin/end calls stay paired.
   */
  public static Object runTraced(String name, g_2 component, i_2 container) {
    try {
      TraceSection.beginSection(name);
      return component.k().a(container);
    } finally {
      TraceSection.endSection();
    }
  }

  @Override
  public List<g_2<?>> a(ComponentRegistrar registrar) {
    List<g_2<?>> out = new ArrayList<>();
    for (g_2<?> component : registrar.getComponents()) {
      // Make sure that we have a name before wrapping.
      String name = component.l();
      // Components without a name are added unchanged, without tracing.
      if (name != null) {
        // Wrap the component's initializer with tracing.
        g_2 original = component;
        component = original.E((container) -> runTraced(name, original, container));
      }
      out.add(component);
    }

    return out;
  }
}
