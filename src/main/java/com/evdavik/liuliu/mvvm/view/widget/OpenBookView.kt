/*
 * Draws a book as a page rectangle with a cover rectangle over it, both spanning the middle half
 * of the view. Each onDraw scales the canvas by scale around the centre. A Camera then turns the
 * cover about the Y axis through coverAngle, pivoting on the left edge. The fields are only read
 * here, so a change shows once the view is invalidated.
 */
package com.evdavik.liuliu.mvvm.view.widget

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** 打开书本的动画视图：封面绕书脊翻开，整本书同时放大（由 OpenBookAnimatorListener 驱动） */
class OpenBookView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** 封面翻开的角度，0 合上，-135 打开 */
    var coverAngle = 0f
    /**
     * Canvas scale about the view centre; at 1.5 the half-size book fills three quarters of each
     * side.
     */
    var scale = 1f
    /** 打开时放大的幅度 */
    var scaleRange = 0.5f

    /**
     * Camera and matrix are reused on every frame instead of being allocated inside onDraw.
     */
    private val camera = Camera()
    private val coverMatrix = Matrix()
    private val pagePaint = Paint().apply { color = 0xFFFFF8E1.toInt() }
    private val coverPaint = Paint().apply { color = 0xFFE53935.toInt() }

    override fun onDraw(canvas: Canvas) {
        // For a 400 by 800 view the book spans 100..300 across and 200..600 down.
        val left = width / 4f
        val top = height / 4f
        val right = width * 3 / 4f
        val bottom = height * 3 / 4f
        // Applied before both draws, so the page and the turning cover grow together.
        canvas.scale(scale, scale, width / 2f, height / 2f)
        canvas.drawRect(left, top, right, bottom, pagePaint)
        // 封面绕左侧书脊转动
        camera.save()
        camera.rotateY(coverAngle)
        camera.getMatrix(coverMatrix)
        // restore undoes rotateY, so each frame starts from an unrotated camera.
        camera.restore()
        // The pre-translation moves the spine point (left, mid-height) to the origin before the
        // rotation, and the post-translation moves it back, so the cover pivots on its left edge;
        // with left 100 and height 800 that point is (100, 400).
        coverMatrix.preTranslate(-left, -height / 2f)
        coverMatrix.postTranslate(left, height / 2f)
        // concat follows the earlier scale, so the cover is rotated first and then scaled with the
        // page.
        canvas.concat(coverMatrix)
        canvas.drawRect(left, top, right, bottom, coverPaint)
    }
}
