/*
 * Abstract class that extends AbstractComponent and adds no members of its own.
 */
package app.base;

import component.AbstractComponent;

public abstract class ComponentBase extends AbstractComponent {
}
