// Stand-in for AndEngine's IEntity: what the entity modifiers change.
package org.andengine.entity;

public interface IEntity {
    float getX();
    float getY();
    void setX(float pX);
    void setY(float pY);
    void setPosition(float pX, float pY);
    void setAlpha(float pAlpha);
    void setScale(float pScale);
    void setRotation(float pRotation);
}
